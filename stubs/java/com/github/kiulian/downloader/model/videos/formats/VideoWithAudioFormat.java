// Stand-in for com.github.kiulian java-youtube-downloader: VideoWithAudioFormat, a video format with sound.
package com.github.kiulian.downloader.model.videos.formats;

public class VideoWithAudioFormat extends Format {
    public VideoWithAudioFormat(String url) {
        super(url);
    }
}
