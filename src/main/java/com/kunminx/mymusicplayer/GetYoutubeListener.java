/*
 * Callback pair that reports a fetched VideoInfo on success or an error message on failure.
 */
package com.kunminx.mymusicplayer;

import com.github.kiulian.downloader.model.videos.VideoInfo;

public interface GetYoutubeListener {
    void onGet(VideoInfo data);
    void onError(String message);
}
