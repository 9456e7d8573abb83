/*
 * Single-method callback; onEvent takes a GiftBoxActivity and returns nothing.
 */
package app.giftbox.navigation;

import com.dorviria.mobile.shoppingv2.android.modules.giftbox.GiftBoxActivity;

public interface GiftBoxActivityListener {
    void onEvent(GiftBoxActivity giftBoxActivity);
}
