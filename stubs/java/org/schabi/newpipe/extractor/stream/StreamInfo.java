// Stand-in for the NewPipe extractor: StreamInfo, read from /stub/stream of the YouTube stand-in.
package org.schabi.newpipe.extractor.stream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.StubClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

public class StreamInfo {
    private final List<AudioStream> audioStreams = new ArrayList<>();
    private final List<VideoStream> videoStreams = new ArrayList<>();

    /** url is a watch URL (…/watch?v=<id>); an unknown id throws. */
    public static StreamInfo getInfo(StreamingService service, String url) throws IOException {
        // Only the v query parameter is read, so short links that NewPipe's link handler accepts,
        // such as youtu.be ones, give no id here.
        JSONObject json = (JSONObject) StubClient.get(StubClient.url("stream", "id", HttpUrl.get(url).queryParameter("v")));
        StreamInfo info = new StreamInfo();
        JSONArray audio = json.optJSONArray("audio");
        for (int i = 0; audio != null && i < audio.length(); i++) {
            info.audioStreams.add(new AudioStream(audio.optJSONObject(i).optString("url")));
        }
        JSONArray video = json.optJSONArray("video");
        for (int i = 0; video != null && i < video.length(); i++) {
            info.videoStreams.add(new VideoStream(video.optJSONObject(i).optString("url")));
        }
        return info;
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }

    public List<VideoStream> getVideoStreams() {
        return videoStreams;
    }
}
