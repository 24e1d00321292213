package com.torrator.music;

import android.app.Application;

import com.torrator.music.bean.UserInfo;

import main.kit.app.util.AppUtils;

/** Holds the current user, as the server last sent it, and the token the app has saved. */
public class MyApplication extends Application {

    public static MyApplication app;
    /** Null until the server has answered. */
    public static UserInfo userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    /** The token that signing in saved, "" for a new user, whom the server answers as a visitor. */
    public static String getToken() {
        return AppUtils.prefs(app).getString("token", "");
    }
}
