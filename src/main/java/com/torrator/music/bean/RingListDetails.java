package com.torrator.music.bean;

import java.io.Serializable;

/** A ring of the user's ring list, as the server sends it. */
public class RingListDetails implements Serializable {
    public String name;
}
