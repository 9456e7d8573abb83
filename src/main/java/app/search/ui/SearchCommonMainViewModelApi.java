package app.search.ui;

import qb0.g_2;
import qb0.y_2;

/**
 * The contract of the common main view model: refresh, the keyword stream, and per-keyword events.
 */
public interface SearchCommonMainViewModelApi {
    void refresh();

    y_2 getKeywordFlow();

    g_2 getEventFlow(String keyword);
}
