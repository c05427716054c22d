// Stand-in for com.github.kiulian java-youtube-downloader: AudioFormat.
package com.github.kiulian.downloader.model.videos.formats;

public class AudioFormat extends Format {
    public AudioFormat(String url) {
        super(url);
    }
}
