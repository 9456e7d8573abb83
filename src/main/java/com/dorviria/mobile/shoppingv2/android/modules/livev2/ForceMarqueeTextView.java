/*
 * A text view that acts as if it holds focus at all times so its marquee keeps running. isFocused
 * always returns true, and losses of view or window focus are swallowed while gains still reach
 * the superclass.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ForceMarqueeTextView extends AppCompatTextView {
    public static final int $stable = 0;

    public ForceMarqueeTextView(Context context) {
        this(context, null, 0, 6, null);
    }

    // Always reports focus so the marquee keeps scrolling.
    @Override
    public boolean isFocused() {
        return true;
    }

    // Focus loss is ignored so the marquee is not stopped.
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    /**
     * A window focus loss is dropped the same way; only a gain is passed on.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    public ForceMarqueeTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0, so
     * mask 6 from the one-argument constructor yields (context, null, 0).
     */
    public ForceMarqueeTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ForceMarqueeTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
