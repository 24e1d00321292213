package com.torrator.music.bean;

/** A downloaded piece of music. */
public class MusicBean {
    public String path;
}
