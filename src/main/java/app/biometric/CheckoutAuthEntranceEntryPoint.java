/*
 * Injection hook: the entrance activity base casts its Hilt component to this type and calls
 * injectActivity.
 */
package app.biometric;

import com.dorviria.mobile.shoppingv2.android.modules.auth.CheckoutAuthEntranceActivity;

public interface CheckoutAuthEntranceEntryPoint {
    void injectActivity(CheckoutAuthEntranceActivity checkoutAuthEntranceActivity);
}
