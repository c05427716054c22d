/*
 * Builds the search extractor lazily on the first getNextVideos call, from query and contentFilter
 * as they stand at that moment. It then keeps the extractor with the next-page token so that later
 * calls continue the same search. Nothing here resets extractor or nextPage, so calling setQuery
 * after the first fetch does not change an extractor already built. Subclasses must call init
 * before that first fetch.
 */
package com.kunminx.mymusicplayer.f_youtube;

import com.kunminx.mymusicplayer.f_util.F_Music;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.ServiceList;
import org.schabi.newpipe.extractor.search.SearchExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A YouTube search read page by page. init picks the content filter, setQuery the text; each
 * getNextVideos call returns the next page, and an empty list after the last page or on failure.
 */
public abstract class F_GetYouTubeVideos {
    public String query = "";
    /**
     * Set by a subclass's init and read only when the extractor is built. A null here goes
     * straight into the filter list.
     */
    public String contentFilter;
    public SearchExtractor extractor;
    /**
     * null both before the first fetch and after the last page; a null extractor tells the two
     * apart.
     */
    public Page nextPage;

    public abstract void init() throws IOException;

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * synchronized so that two callers cannot both build an extractor or fetch the same page
     * twice.
     */
    public synchronized List<F_Music> getNextVideos() {
        List<F_Music> musics = new ArrayList<>();
        try {
            ListExtractor.InfoItemsPage<InfoItem> page;
            if (extractor == null) {
                SearchExtractor searchExtractor = ServiceList.YouTube.getSearchExtractor(query,
                        Collections.singletonList(contentFilter), "");
                searchExtractor.fetchPage();
                page = searchExtractor.getInitialPage();
                extractor = searchExtractor;
            } else if (nextPage != null) {
                page = extractor.getPage(nextPage);
            } else {
                return musics;
            }
            // The token is saved before the items are read, so the next call asks for the
            // following page.
            nextPage = page.hasNextPage() ? page.getNextPage() : null;
            for (InfoItem item : page.getItems()) {
                StreamInfoItem stream = (StreamInfoItem) item;
                String url = stream.getUrl();
                musics.add(new F_Music(url.substring(url.indexOf("v=") + 2), stream.getName(),
                        stream.getUploaderName(), stream.getThumbnailUrl()));
            }
        } catch (IOException e) {
            // A failed first fetch leaves extractor null, so the next call starts over. A failed
            // later page leaves nextPage unchanged, so that page is tried again.
            e.printStackTrace();
        }
        return musics;
    }
}
