/*
 * Injection entry point that HiltFragmentBase.inject casts the fragment's Hilt component to.
 */
package marketing;

import com.dorviria.mobile.shoppingv2.android.modules.marketing.MarketingSearchFragment;

public interface MarketingFragmentInjector {
    void injectFragment(MarketingSearchFragment fragment);
}
