/*
 * Contract for injecting a SearchLimitFragment, called from HiltBaseFragment.inject.
 */
package app.search.ui;

public interface SearchFragmentInjector {
    void injectSearchFragment(SearchLimitFragment fragment);
}
