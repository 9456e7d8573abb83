/*
 * The two gift box tabs, each tied to its label string resource. allTabs builds a new array in
 * SEND, RECEIVE order on every call.
 */
package gift;

import com.dorviria.mobile.shoppingv2.android.R;

public enum GiftTab {
    SEND(R.string.giftbox_send_tab),
    RECEIVE(R.string.giftbox_receive_tab);

    public final int labelRes;

    GiftTab(int labelRes) {
        this.labelRes = labelRes;
    }

    public static final GiftTab[] allTabs() {
        return new GiftTab[]{SEND, RECEIVE};
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
