/*
 * Declares a refresh action, a keyword list flow for a search mode string, and a Boolean event
 * state.
 */
package app.search.ui;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface SearchCommonMainViewModelApi {
    void refresh();

    Flow<java.util.List<Object>> getKeywordFlow(String searchMode);

    StateFlow<Boolean> getEventFlow();
}
