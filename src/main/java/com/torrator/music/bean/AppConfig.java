package com.torrator.music.bean;

/** The app's config: value 1 blanks the login hint; signMemStatus 1 takes membership from the server's status. */
public class AppConfig {
    public int value;
    public int signMemStatus;

    public int getValue() {
        return value;
    }

    public int getSignMemStatus() {
        return signMemStatus;
    }
}
