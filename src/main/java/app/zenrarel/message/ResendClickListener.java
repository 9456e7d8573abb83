/*
 * Handles taps on an image message's resend button by calling the resend callback held by the
 * MsgStatusViewHolder with the whole record, dropping taps that fall within the debounce interval.
 */
package app.zenrarel.message;

import android.view.View;

import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ResendClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final long debounceMillis;
    public final MsgStatusViewHolder holder;
    public final RecordList record;


    public ResendClickListener(
            Ref.LongRef lastClickTime,
            long debounceMillis,
            MsgStatusViewHolder holder,
            RecordList record) {
        this.lastClickTime = lastClickTime;
        this.debounceMillis = debounceMillis;
        this.holder = holder;
        this.record = record;
    }

    @Override
    public final void onClick(View it) {
        long now = System.currentTimeMillis();
        // Ignore repeated clicks within the debounce interval.
        if (now - this.lastClickTime.element <= this.debounceMillis) {
            return;
        }

        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Unlike the delete path, the record itself is passed, not its UUID.
        MsgStatusViewHolder.getResendListener(this.holder).invoke(this.record);

        // Set only after the callback returns, so a throwing callback leaves the previous
        // timestamp in place.
        this.lastClickTime.element = now;
    }
}
