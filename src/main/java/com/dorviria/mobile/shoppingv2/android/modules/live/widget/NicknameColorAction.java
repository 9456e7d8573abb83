/*
 * Deferred action that colors a range of a builder with a ForegroundColorSpan, using the view's
 * nickNameColor resource resolved through that view. appendNickname creates it with offsets that
 * already include the indicator placeholders and runs it through SafeExecutor.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.widget;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import resources.FragmentResourceUtils;

public final class NicknameColorAction extends Lambda<Unit> implements Function0<Unit> {

    public final SpannableStringBuilder builder;

    public final LiveExpandableTextView textView;

    /**
     * start is a shared IntRef read when the action runs, not when it is built; end is fixed at
     * construction.
     */
    public final Ref.IntRef start;

    public final int end;

    public NicknameColorAction(SpannableStringBuilder spannableStringBuilder, LiveExpandableTextView liveExpandableTextView, Ref.IntRef start, int end) {
        super(0);
        this.builder = spannableStringBuilder;
        this.textView = liveExpandableTextView;
        this.start = start;
        this.end = end;
    }

    public final void applyColor() {
        LiveExpandableTextView view = this.textView;
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. setSpan throws if start or end falls outside the
        // builder.
        this.builder.setSpan(new ForegroundColorSpan(FragmentResourceUtils.getColor(view, view.getNickNameColor())), this.start.element, this.end, 17);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        applyColor();
        return Unit.INSTANCE;
    }
}
