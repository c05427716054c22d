/*
 * Built on a pool thread by F_GetVideoStreamTask, which turns this constructor's exception on an
 * empty list into its error callback.
 */
package com.kunminx.mymusicplayer.f_youtube;

import android.net.Uri;

import org.schabi.newpipe.extractor.stream.StreamInfo;

/**
 * The stream info of a video with the URL of its first audio stream (isAudio) or of its first
 * video stream. Throws when that list is empty.
 */
public class F_StreamMetaData {
    public StreamInfo streamInfo;
    public Uri uri;

    public F_StreamMetaData(StreamInfo streamInfo, boolean isAudio) {
        this.streamInfo = streamInfo;
        // Only element 0 of the list is taken, with no choice by quality or format.
        uri = Uri.parse(isAudio ? streamInfo.getAudioStreams().get(0).getUrl()
                : streamInfo.getVideoStreams().get(0).getUrl());
    }

    public Uri getUri() {
        return uri;
    }

    public StreamInfo getStreamInfo() {
        return streamInfo;
    }
}
