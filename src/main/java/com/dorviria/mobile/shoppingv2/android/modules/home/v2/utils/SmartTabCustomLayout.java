package com.dorviria.mobile.shoppingv2.android.modules.home.v2.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import cb0.h_2;
import cb0.q_2;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class SmartTabCustomLayout extends SmartTabLayout {

    public static final int $stable = 0;

    @Override // com.ogaclejapan.smarttablayout.SmartTabLayout
    public TextView e(CharSequence title) {
        q_2.h(title, "title");
        TextView textView = super.e(title);
        // Every tab title gets Typeface.DEFAULT, whatever style the parent layout applied.
        textView.setTypeface(Typeface.DEFAULT);
        q_2.g(textView, "textView");
        return textView;
    }

    public SmartTabCustomLayout(Context context) {
        this(context, (AttributeSet) null, 0, 6, (h_2) null);
    }

    public SmartTabCustomLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (h_2) null);
    }

    /**
     * Bit 2 of mask replaces attributeSet with null, and bit 4 replaces defStyleAttr with 0. For
     * example, mask 6 (2|4) drops both, which is how the one-argument constructor gets its
     * defaults.
     */
    public SmartTabCustomLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, h_2 defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SmartTabCustomLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        q_2.h(context, "context");
    }
}
