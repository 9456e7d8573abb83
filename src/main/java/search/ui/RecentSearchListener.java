/*
 * Callbacks for the recent-search rows: clear-all from the header, the more row, and per-keyword
 * open and delete.
 */
package search.ui;

import com.dorviria.mobile.domain.data.model.search.KeywordResult;

public interface RecentSearchListener {
    void onClearAllClicked();

    void onMoreClicked();

    void onRecentSearchClicked(KeywordResult keywordResult);

    void onRecentSearchDeleted(KeywordResult keywordResult);
}
