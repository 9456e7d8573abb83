/*
 * Declares one method that injects dependencies into a SearchCommonMainFragment.
 */
package app.search.ui;

public interface SearchCommonMainInjector {
    void injectInto(SearchCommonMainFragment fragment);
}
