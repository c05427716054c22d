/*
 * Four strings set in the constructor and returned unchanged by the getters. Nothing checks them
 * for null, and the public fields may also be read or changed directly.
 */
package com.kunminx.mymusicplayer.f_util;

/**
 * One search result from the YouTube sources: its video id, title, uploader and thumbnail.
 */
public class F_Music {

    /**
     * This is the text after the first "v=" of the result URL, as F_GetYouTubeVideos builds it.
     * For example, watch?v=abc gives "abc".
     */
    public String id;
    public String title;
    public String artist;
    public String imageUrl;

    public F_Music(String id, String title, String artist, String imageUrl) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
