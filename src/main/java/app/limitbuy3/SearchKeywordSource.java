package app.limitbuy3;

import qb0.g_2;

public interface SearchKeywordSource {
    /**
     * Returns a g_2 for the keyword passed in, one per call.
     */
    g_2 observeSearch(String keyword);
}
