package app.limitbuy3;

import kotlinx.coroutines.flow.Flow;

public interface SearchKeywordSource {
    /**
     * Returns a Flow for the keyword passed in, one per call.
     */
    Flow observeSearch(String keyword);
}
