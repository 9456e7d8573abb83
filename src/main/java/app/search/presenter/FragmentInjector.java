/*
 * Injection entry point that SearchInjectFragment casts its generated component to.
 */
package app.search.presenter;

public interface FragmentInjector {
    void inject(FullSiteAutoCompleteFragment fragment);
}
