// Stand-in for com.github.kiulian java-youtube-downloader: VideoInfo, with the video's audio and muxed formats.
package com.github.kiulian.downloader.model.videos;

import com.github.kiulian.downloader.model.videos.formats.AudioFormat;
import com.github.kiulian.downloader.model.videos.formats.VideoWithAudioFormat;

import java.util.List;

public class VideoInfo {
    private final List<AudioFormat> audioFormats;
    private final List<VideoWithAudioFormat> videoWithAudioFormats;

    public VideoInfo(List<AudioFormat> audioFormats, List<VideoWithAudioFormat> videoWithAudioFormats) {
        this.audioFormats = audioFormats;
        this.videoWithAudioFormats = videoWithAudioFormats;
    }

    public List<AudioFormat> audioFormats() {
        return audioFormats;
    }

    /** The first muxed format the site lists, or null when there is none. */
    public VideoWithAudioFormat bestVideoWithAudioFormat() {
        return videoWithAudioFormats.isEmpty() ? null : videoWithAudioFormats.get(0);
    }
}
