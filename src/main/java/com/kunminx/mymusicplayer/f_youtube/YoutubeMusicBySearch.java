/*
 * Sets the "music_songs" filter so that F_GetYouTubeVideos searches songs. init must run before
 * the first fetch.
 */
package com.kunminx.mymusicplayer.f_youtube;

import java.io.IOException;

/**
 * YouTube Music songs matching the query.
 */
public class YoutubeMusicBySearch extends F_GetYouTubeVideos {
    @Override
    public void init() throws IOException {
        contentFilter = "music_songs";
    }
}
