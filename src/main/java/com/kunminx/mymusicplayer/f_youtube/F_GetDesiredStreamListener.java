/*
 * Implemented by callers of F_GetVideoStreamTask, which invokes exactly one of the two methods per
 * run.
 */
package com.kunminx.mymusicplayer.f_youtube;

/**
 * Receives the stream picked for a video, or a message when there is none. Called on the main
 * thread.
 */
public interface F_GetDesiredStreamListener {
    void onGetDesiredStream(F_StreamMetaData streamMetaData);

    void onGetDesiredStreamError(String error);
}
