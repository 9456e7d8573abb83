/*
 * Injection entry point for the limit search result fragment, reached from ResultFragmentHiltB.
 */
package search.result.ui;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchLimitResultFragment;

public interface ResultComponentB {
    void inject(SearchLimitResultFragment searchLimitResultFragment);
}
