/*
 * Lists three star fill states, each carrying the drawable resource id for its icon. allValues
 * returns a new array in the order FULL, HALF, EMPTY on every call.
 */
package app.goodscomment;

import com.dorviria.mobile.shoppingv2.android.R;

public enum StarState {
    FULL(R.drawable.icon_star_filled_fbbf2f),
    HALF(R.drawable.icon_star_half_fbbf2f),
    EMPTY(R.drawable.icon_star_outlined_fbbf2f);

    public final int iconRes;

    StarState(int i) {
        this.iconRes = i;
    }

    public static final StarState[] allValues() {
        return new StarState[]{FULL, HALF, EMPTY};
    }

    public final int getIconRes() {
        return this.iconRes;
    }
}
