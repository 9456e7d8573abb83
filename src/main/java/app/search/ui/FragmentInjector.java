package app.search.ui;

/**
 * Contract for injecting dependencies into a FullSiteSearchFragment; HiltBaseFragmentWithArg calls
 * it.
 */
public interface FragmentInjector {

    void injectFragment(FullSiteSearchFragment fragment);
}
