// Stand-in for com.github.kiulian java-youtube-downloader: Response, holding the result's data.
package com.github.kiulian.downloader.downloader.response;

public class Response<T> {
    private final T data;

    public Response(T data) {
        this.data = data;
    }

    public T data() {
        return data;
    }
}
