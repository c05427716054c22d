// Stand-in for com.github.kiulian java-youtube-downloader: RequestVideoInfo (the client type is accepted and not used).
package com.github.kiulian.downloader.downloader.request;

import com.github.kiulian.downloader.downloader.client.ClientType;

public class RequestVideoInfo {
    private final String videoId;

    public RequestVideoInfo(String videoId) {
        this.videoId = videoId;
    }

    public RequestVideoInfo clientType(ClientType clientType) {
        return this;
    }

    public String getVideoId() {
        return videoId;
    }
}
