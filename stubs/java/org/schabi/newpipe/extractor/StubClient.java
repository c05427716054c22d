// Stand-in for the NewPipe extractor: the stand-in's own transport (not an extractor API), asking the YouTube stand-in at https://www.youtube.com/stub/.
package org.schabi.newpipe.extractor;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StubClient {
    static final OkHttpClient client = new OkHttpClient();

    /** The URL of an endpoint with its query parameters given as name, value pairs. */
    public static HttpUrl url(String endpoint, String... params) {
        HttpUrl.Builder url = HttpUrl.get("https://www.youtube.com/stub/" + endpoint).newBuilder();
        for (int i = 0; i < params.length; i += 2) {
            url.addQueryParameter(params[i], params[i + 1]);
        }
        return url.build();
    }

    /** The parsed JSON answer (a JSONObject or a JSONArray); an error status or bad JSON throws. */
    public static Object get(HttpUrl url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return new JSONTokener(response.body().string()).nextValue();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
