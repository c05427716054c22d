// Stand-in for com.github.kiulian java-youtube-downloader: YoutubeDownloader, reading /stub/stream of the YouTube stand-in.
package com.github.kiulian.downloader;

import com.github.kiulian.downloader.downloader.request.RequestVideoInfo;
import com.github.kiulian.downloader.downloader.response.Response;
import com.github.kiulian.downloader.model.videos.VideoInfo;
import com.github.kiulian.downloader.model.videos.formats.AudioFormat;
import com.github.kiulian.downloader.model.videos.formats.VideoWithAudioFormat;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class YoutubeDownloader {
    static final OkHttpClient client = new OkHttpClient();

    /** The response's data is null when the id is unknown or the site does not answer. */
    public Response<VideoInfo> getVideoInfo(RequestVideoInfo request) {
        // The stub asks one fixed endpoint for the id's format URLs, while the library reads
        // YouTube's own player data and fills each format with itag, quality and more.
        HttpUrl url = HttpUrl.get("https://www.youtube.com/stub/stream").newBuilder()
                .addQueryParameter("id", request.getVideoId()).build();
        try (okhttp3.Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return new Response<>(null);
            }
            JSONObject json = new JSONObject(response.body().string());
            List<AudioFormat> audio = new ArrayList<>();
            JSONArray array = json.getJSONArray("audio");
            for (int i = 0; i < array.length(); i++) {
                audio.add(new AudioFormat(array.getJSONObject(i).getString("url")));
            }
            List<VideoWithAudioFormat> video = new ArrayList<>();
            array = json.getJSONArray("video");
            for (int i = 0; i < array.length(); i++) {
                video.add(new VideoWithAudioFormat(array.getJSONObject(i).getString("url")));
            }
            return new Response<>(new VideoInfo(audio, video));
        } catch (Exception e) {
            return new Response<>(null);
        }
    }
}
