/*
 * Declares the suggestion backend: register a listener, request suggestions for a query, read the
 * query back.
 */
package app.driver;

import com.ellenia.post.search.SuggestionQuery;
import com.ellenia.post.search.SuggestionSearch;

public interface SuggestionDelegate {
    void requestSuggestions(SuggestionQuery query);

    void setSuggestionListener(SuggestionSearch.SuggestionResultListener suggestionListener);

    SuggestionQuery getQuery();
}
