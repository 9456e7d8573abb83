/*
 * Common shape of suggestion models: a search result and the keyword it belongs to.
 */
package app.search.suggestion;

import com.dorviria.mobile.domain.data.model.search.ResultList;

public interface SearchSuggestion {
    ResultList getResult();

    String getKeyword();
}
