/*
 * Entry point that MarketingSearchActivityBase casts the activity's Hilt component to, so it can
 * inject the activity.
 */
package marketing;

import com.dorviria.mobile.shoppingv2.android.modules.marketing.MarketingSearchActivity;

public interface MarketingSearchActivityInjector {
    void injectActivity(MarketingSearchActivity activity);
}
