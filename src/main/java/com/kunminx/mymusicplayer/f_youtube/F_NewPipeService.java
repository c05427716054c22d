/*
 * A lazily created single instance whose one method asks the YouTube suggestion extractor for
 * completions of a query. It passes any IOException on to the caller.
 */
package com.kunminx.mymusicplayer.f_youtube;

import org.schabi.newpipe.extractor.ServiceList;

import java.io.IOException;
import java.util.List;

/**
 * The app's one door to the YouTube service for search suggestions.
 */
public class F_NewPipeService {
    public static F_NewPipeService instance;

    /**
     * synchronized so that two first calls cannot create two instances.
     */
    public static synchronized F_NewPipeService get() {
        if (instance == null) {
            instance = new F_NewPipeService();
        }
        return instance;
    }

    public List<String> getSuggestion(String query) throws IOException {
        return ServiceList.YouTube.getSuggestionExtractor().suggestionList(query);
    }
}
