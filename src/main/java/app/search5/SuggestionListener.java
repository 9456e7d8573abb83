/*
 * Callbacks SuggestionViewHolder raises on clicks: show a keyword, run an action, or open a
 * category search.
 */
package app.search5;

import com.dorviria.mobile.domain.data.model.common.ActionResult;

public interface SuggestionListener {
    void showKeyword(String keyword);

    void handleAction(ActionResult action);

    void openCategorySearch(String keyword, String categoryCode);
}
