/*
 * Measures the bounds a short string takes when drawn at 11 sp, so space can be reserved beside
 * gift titles.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.content.Context;
import android.graphics.Rect;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;

import resources.FragmentResourceUtils;

public abstract class ShareHelper {
    /**
     * Does nothing but delegate to measureTextBounds.
     */
    public static final Rect getTextBounds(String text, Context context) {
        return measureTextBounds(text, context);
    }

    /** Measures the bounds of the text as drawn at 11sp. */
    public static final Rect measureTextBounds(String text, Context context) {
        Rect rect = new Rect();
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(FragmentResourceUtils.getColor(textView, R.color.gray_454545));
        textView.setTextSize(11.0f);
        // A throwaway TextView supplies a paint set to 11 sp. getTextBounds fills rect with the
        // tight glyph bounds of the whole string.
        textView.getPaint().getTextBounds(text, 0, text.length(), rect);
        return rect;
    }
}
