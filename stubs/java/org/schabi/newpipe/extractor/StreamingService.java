// Stand-in for the NewPipe extractor: StreamingService (YouTube), handing out its search and suggestion extractors.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.search.SearchExtractor;
import org.schabi.newpipe.extractor.suggestion.SuggestionExtractor;

import java.util.List;

public class StreamingService {

    /** The content filter "music_songs" searches YouTube Music songs; any other searches videos. */
    public SearchExtractor getSearchExtractor(String query, List<String> contentFilter, String sortFilter) {
        // The sort filter is ignored in this stub, whereas the extractor passes it on to the
        // search.
        return new SearchExtractor(query, contentFilter.contains("music_songs") ? "music" : "video");
    }

    public SuggestionExtractor getSuggestionExtractor() {
        return new SuggestionExtractor();
    }
}
