// Stand-in for the NewPipe extractor: AudioStream, with its URL.
package org.schabi.newpipe.extractor.stream;

public class AudioStream {
    private final String url;

    public AudioStream(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
