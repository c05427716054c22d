// Stand-in for the NewPipe extractor: SearchExtractor, reading /stub/search of the YouTube stand-in page by page.
package org.schabi.newpipe.extractor.search;

import org.json.JSONArray;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StubClient;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

public class SearchExtractor extends ListExtractor<InfoItem> {
    private final String query;
    private final String kind;
    private InfoItemsPage<InfoItem> initialPage;

    public SearchExtractor(String query, String kind) {
        this.query = query;
        this.kind = kind;
    }

    public void fetchPage() throws IOException {
        initialPage = getPage(new Page(StubClient.url("search", "kind", kind, "q", query, "page", "0").toString()));
    }

    @Override
    public InfoItemsPage<InfoItem> getInitialPage() {
        return initialPage;
    }

    @Override
    public InfoItemsPage<InfoItem> getPage(Page page) throws IOException {
        HttpUrl url = HttpUrl.get(page.getUrl());
        JSONObject json = (JSONObject) StubClient.get(url);
        JSONArray array = json.optJSONArray("items");
        List<InfoItem> items = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Every result becomes a StreamInfoItem; NewPipe's YouTube search can also return
            // channel and playlist items.
            items.add(new StreamInfoItem("https://www.youtube.com/watch?v=" + item.optString("id"),
                    item.optString("title"), item.optString("thumbnail"), item.optString("uploader")));
        }
        Page next = null;
        if (json.optBoolean("hasNext")) {
            // The next page is this URL with page plus one, so page=0 gives page=1; NewPipe's
            // YouTube pages carry continuation tokens.
            int number = Integer.parseInt(url.queryParameter("page")) + 1;
            next = new Page(url.newBuilder().setQueryParameter("page", String.valueOf(number)).build().toString());
        }
        return new InfoItemsPage<>(items, next);
    }
}
