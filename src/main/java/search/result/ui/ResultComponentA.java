/*
 * Injection entry point for the full-site search result fragment, reached from
 * ResultFragmentHiltA.
 */
package search.result.ui;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchFullSiteResultFragment;

public interface ResultComponentA {
    void inject(SearchFullSiteResultFragment searchFullSiteResultFragment);
}
