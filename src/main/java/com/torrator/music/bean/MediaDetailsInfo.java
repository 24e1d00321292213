package com.torrator.music.bean;

import java.io.Serializable;

/** A media item: its image address, from the server or a downloaded file's path. */
public class MediaDetailsInfo implements Serializable {
    public String url;
}
