// Stand-in for the NewPipe extractor: VideoStream, with its URL.
package org.schabi.newpipe.extractor.stream;

public class VideoStream {
    private final String url;

    public VideoStream(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
