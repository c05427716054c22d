/*
 * Resolves one video id into F_StreamMetaData on a pool thread. doInBackground does the network
 * work and keeps any exception text in error, and onPostExecute hands the result or that text to
 * the listener. Start it with executeInParallel; AsyncTask runs an instance only once.
 */
package com.kunminx.mymusicplayer.f_youtube;

import org.schabi.newpipe.extractor.ServiceList;
import org.schabi.newpipe.extractor.stream.StreamInfo;

/**
 * Reads the stream info of one video id in the background and hands the picked stream, or the
 * error, to the listener on the main thread.
 */
public class F_GetVideoStreamTask extends F_AsyncTaskParallel<Void, Void, F_StreamMetaData> {
    public String id;
    public F_GetDesiredStreamListener listener;
    public boolean isAudio;
    /**
     * Written on the background thread and read in onPostExecute. AsyncTask runs the two in order,
     * so no lock is needed.
     */
    public String error;

    public F_GetVideoStreamTask(String id, F_GetDesiredStreamListener listener, boolean isAudio) {
        this.id = id;
        this.listener = listener;
        this.isAudio = isAudio;
    }

    @Override
    protected F_StreamMetaData doInBackground(Void... voids) {
        try {
            StreamInfo info = StreamInfo.getInfo(ServiceList.YouTube, "https://www.youtube.com/watch?v=" + id);
            // An empty stream list throws inside this constructor and lands in the catch below, so
            // it also reaches the error callback.
            return new F_StreamMetaData(info, isAudio);
        } catch (Exception e) {
            error = e.toString();
            return null;
        }
    }

    @Override
    protected void onPostExecute(F_StreamMetaData streamMetaData) {
        // null comes only from the catch, so error has been set.
        if (streamMetaData != null) {
            listener.onGetDesiredStream(streamMetaData);
        } else {
            listener.onGetDesiredStreamError(error);
        }
    }
}
