/*
 * Shortens an out-of-stock gift title after layout so that the title, an ellipsis and the grey
 * suffix share one line. It waits for the first global layout in which the view has a non-zero
 * size, unregisters itself, then measures the full text with the view's own paint. Text that fits
 * is reset to the styled string it was built with. Longer text loses its suffix and drops
 * characters from the end until it fits the width left over, then gets the ellipsis and suffix
 * back in 11 sp grey.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;

import app.binding.RegisterTitleBinding;

import resources.FragmentResourceUtils;

import kotlin.text.StringsKt;

import util.ViewUtils;

/**
 * Once the title is laid out, keeps it as is when it fits; otherwise shortens the
 * title so that an ellipsis and the out-of-stock suffix fit on the line.
 */
public final class GiftStockTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * bindTitle passes the same TextView as both targetView and titleText: the first is measured,
     * the second is written.
     */
    public final View targetView;
    public final Rect textEllipsisRect;
    public final Rect textOutOfStockRect;
    public final Spannable outOfStockText;
    public final RegisterTitleBinding titleBinding;
    public final TextView titleText;

    public GiftStockTextLayoutListener(View targetView, Rect textOutOfStockRect, Rect textEllipsisRect, TextView titleText, Spannable outOfStockText, RegisterTitleBinding titleBinding) {
        this.targetView = targetView;
        this.textOutOfStockRect = textOutOfStockRect;
        this.textEllipsisRect = textEllipsisRect;
        this.titleText = titleText;
        this.outOfStockText = outOfStockText;
        this.titleBinding = titleBinding;
    }

    @Override
    public void onGlobalLayout() {
        View view = this.targetView;
        Rect outOfStockRect = this.textOutOfStockRect;
        Rect ellipsisRect = this.textEllipsisRect;
        TextView textView = this.titleText;
        Spannable spannable = this.outOfStockText;
        RegisterTitleBinding registerTitleBinding = this.titleBinding;
        // A zero size means the view is not laid out yet. The listener stays registered and runs
        // again on the next layout.
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            // The listener is removed before the text changes, so the layout pass that setText
            // causes does not call it again.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            TextView measuredView = (TextView) view;
            float measureText = measuredView.getPaint().measureText(measuredView.getText().toString());
            int measuredWidth = measuredView.getMeasuredWidth();
            // This is the room left for the title. With a 300 px view, a 40 px suffix, a 10 px
            // ellipsis and 5 dp at 10 px, 240 px remain.
            int availableWidth = measuredWidth - outOfStockRect.width() - ellipsisRect.width() - (int) ViewUtils.dpToPxFloat(5.0f);
            // The check uses the full width and the full text with the suffix included, not
            // availableWidth.
            if (measureText < measuredWidth) {
                textView.setText(spannable);
            } else {
                CharSequence text = measuredView.getText();
                // removeSuffix returns the text unchanged when it does not end with the suffix
                // string.
                String visibleText = StringsKt.removeSuffix(text, FragmentResourceUtils.getString(measuredView, R.string.fixed_gift_goods_out_of_stock)).toString();
                while (measuredView.getPaint().measureText(visibleText) > availableWidth) {
                    visibleText = StringsKt.dropLast(visibleText, 1);
                    measuredView.requestLayout();
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(visibleText);
                RegisterGiftViewHolderHelper.Companion.AbsoluteSizeColorSpan absoluteSizeColorSpan = new RegisterGiftViewHolderHelper.Companion.AbsoluteSizeColorSpan((int) ViewUtils.spToPx(11.0f), ViewUtils.getColor(registerTitleBinding.getRoot().getContext(), R.color.gray_454545));
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append(FragmentResourceUtils.getString(measuredView, R.string.fixed_ellipsis));
                spannableStringBuilder.append(FragmentResourceUtils.getString(measuredView, R.string.fixed_gift_goods_out_of_stock));
                // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. The span starts where the shortened title
                // ends, so it covers only the ellipsis and the suffix.
                spannableStringBuilder.setSpan(absoluteSizeColorSpan, length, spannableStringBuilder.length(), 17);
                SpannedString spannedString = new SpannedString(spannableStringBuilder);
                textView.setText(spannedString);
            }
        }
    }
}
