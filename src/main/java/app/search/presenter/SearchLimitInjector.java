/*
 * Declares the hook that fills a fragment's injected fields.
 */
package app.search.presenter;

public interface SearchLimitInjector
{
    void inject(SearchLimitAutoCompleteFragment fragment);
}
