/*
 * Clickable span for the terms link inside the PeriodSummaryItem checkbox text. It draws the link
 * without an underline, and when tapped it reports TermsAction.Terms (ordinal 1) through the
 * item's listener.
 */
package goods.detail.items;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TermsClickableSpan extends ClickableSpan {
    public final PeriodSummaryItem item;

    public TermsClickableSpan(PeriodSummaryItem item) {
        this.item = item;
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        super.updateDrawState(textPaint);
        // Blue link text without underline
        textPaint.setColor(-16776961);
        textPaint.setUnderlineText(false);
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // Cancels the view's pending click, so a tap on the link is not also taken as a checkbox
        // toggle.
        view.cancelPendingInputEvents();
        Function1 function1 = PeriodSummaryItem.getListener(this.item);
        function1.invoke(PeriodSummaryItem.TermsAction.Terms.ordinal());
    }
}
