// Stand-in for com.github.kiulian java-youtube-downloader: Format, with its URL.
package com.github.kiulian.downloader.model.videos.formats;

public abstract class Format {
    private final String url;

    protected Format(String url) {
        this.url = url;
    }

    public String url() {
        return url;
    }
}
