// Stand-in for com.github.kiulian java-youtube-downloader: ClientType.
package com.github.kiulian.downloader.downloader.client;

public enum ClientType {
    WEB_PARENT_TOOLS
}
