// Stand-in for the NewPipe extractor: SuggestionExtractor, reading /stub/suggest of the YouTube stand-in.
package org.schabi.newpipe.extractor.suggestion;

import org.json.JSONArray;
import org.schabi.newpipe.extractor.StubClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SuggestionExtractor {

    public List<String> suggestionList(String query) throws IOException {
        // Asks a fixed stub endpoint, not the suggestion service NewPipe queries.
        JSONArray array = (JSONArray) StubClient.get(StubClient.url("suggest", "q", query));
        List<String> suggestions = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            suggestions.add(array.optString(i));
        }
        return suggestions;
    }
}
