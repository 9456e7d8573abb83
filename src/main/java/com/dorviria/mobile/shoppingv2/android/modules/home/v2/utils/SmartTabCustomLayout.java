/*
 * Swaps in the plain default typeface on tabs that SmartTabLayout builds from a title string.
 * Every constructor funnels into the three-argument one, which passes straight to the base layout.
 * The mask form fills in the omitted arguments.
 */
package com.dorviria.mobile.shoppingv2.android.modules.home.v2.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class SmartTabCustomLayout extends SmartTabLayout {

    public static final int $stable = 0;

    @Override // com.ogaclejapan.smarttablayout.SmartTabLayout
    public TextView createDefaultTabView(CharSequence title) {
        Intrinsics.checkNotNullParameter(title, "title");
        TextView textView = super.createDefaultTabView(title);
        // Runs after the base class has built the view, so this typeface overrides whatever the
        // base set. Only the default tab path is affected; custom tab views are left alone.
        textView.setTypeface(Typeface.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(textView, "textView");
        return textView;
    }

    public SmartTabCustomLayout(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public SmartTabCustomLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    /**
     * Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0. The
     * one-argument constructor passes 6, which clears both. The two-argument one passes 4, keeping
     * attributeSet and zeroing only the style.
     */
    public SmartTabCustomLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SmartTabCustomLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
