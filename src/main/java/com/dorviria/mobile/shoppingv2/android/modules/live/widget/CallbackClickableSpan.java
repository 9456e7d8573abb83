/*
 * Clickable span that runs a supplied callback when tapped and draws its text, with no underline,
 * in a color resource resolved through the owning LiveExpandableTextView. LiveExpandableTextView
 * attaches it to its "read more" and "read less" labels.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import resources.FragmentResourceUtils;

public final class CallbackClickableSpan extends ClickableSpan {

    public final Function0<Unit> onClickAction;

    public final LiveExpandableTextView textView;

    public CallbackClickableSpan(Function0<Unit> onClickAction, LiveExpandableTextView liveExpandableTextView) {
        this.onClickAction = onClickAction;
        this.textView = liveExpandableTextView;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.onClickAction.invoke();
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The color is looked up through the text view on every redraw, not cached at
        // construction. The underline is switched off so the label appears as colored text.
        ds.setColor(FragmentResourceUtils.getColor(this.textView, (int) R.color.momo_color));
        ds.setUnderlineText(false);
    }
}
