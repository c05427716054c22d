/*
 * Sets the "videos" filter so that F_GetYouTubeVideos searches plain videos. init must run before
 * the first fetch.
 */
package com.kunminx.mymusicplayer.f_youtube;

import java.io.IOException;

/**
 * YouTube videos matching the query.
 */
public class F_NewPipeVideoBySearch extends F_GetYouTubeVideos {
    @Override
    public void init() throws IOException {
        contentFilter = "videos";
    }
}
