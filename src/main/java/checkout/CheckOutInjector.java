/*
 * CheckOutBaseActivity casts its generated component to this type to inject a CheckOutActivity.
 */
package checkout;

import com.dorviria.mobile.shoppingv2.android.modules.checkout.CheckOutActivity;

public interface CheckOutInjector {
    void injectCheckOutActivity(CheckOutActivity activity);
}
