/*
 * Callback for hot-keyword taps, receiving the KeywordResult that the tapped row displayed.
 */
package search.ui;

import com.dorviria.mobile.domain.data.model.search.KeywordResult;

public interface KeywordListener {
    void onKeywordClicked(KeywordResult keywordResult);
}
