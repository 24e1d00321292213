package com.torrator.music.bean;

/** Posted on EventBus when the user info has been (re)loaded. */
public class EB_UpdateUserInfo {
}
