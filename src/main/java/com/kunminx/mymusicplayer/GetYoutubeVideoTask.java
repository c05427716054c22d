/*
 * Fetches metadata for one YouTube video id through the YoutubeDownloader library and reports the
 * outcome to a GetYoutubeListener. doInBackground requests the video info for id as the
 * WEB_PARENT_TOOLS client and returns the response's VideoInfo. onPostExecute passes that info to
 * listener.onGet, or otherwise calls listener.onError.
 */
package com.kunminx.mymusicplayer;

import com.github.kiulian.downloader.YoutubeDownloader;
import com.github.kiulian.downloader.downloader.client.ClientType;
import com.github.kiulian.downloader.downloader.request.RequestVideoInfo;
import com.github.kiulian.downloader.downloader.response.Response;
import com.github.kiulian.downloader.model.videos.VideoInfo;
import com.kunminx.mymusicplayer.f_youtube.F_AsyncTaskParallel;

public class GetYoutubeVideoTask extends F_AsyncTaskParallel<Void, Exception, VideoInfo> {

    public GetYoutubeListener listener;

    public String id;

    public GetYoutubeVideoTask(String id, GetYoutubeListener listener) {
        this.id = id;
        this.listener = listener;
    }

    @Override
    public VideoInfo doInBackground(Void... voids) {

        YoutubeDownloader yt = new YoutubeDownloader();
        RequestVideoInfo requestVideoInfo = new RequestVideoInfo(id).clientType(ClientType.WEB_PARENT_TOOLS);

        Response<VideoInfo> response = yt.getVideoInfo(requestVideoInfo);
        return response.data(); // get VideoInfo

    }

    @Override
    public void onPostExecute(VideoInfo videoInfo) {
        try {
            // A null VideoInfo and a null audioFormats() list both end in onError, so onGet only
            // sees info that has an audio format list.
            if (videoInfo != null && videoInfo.audioFormats() != null) {
                listener.onGet(videoInfo);
            } else {
                listener.onError("Please try again");
            }
        } catch (Exception e) {
            // This is also reached if listener.onGet itself throws, so the listener can get
            // onError after onGet has started.
            listener.onError("Please try again");
        }

    }

}
