/*
 * Handles taps on a text message's resend button by calling the resend callback held by the
 * TextMsgViewHolder with the whole record, dropping taps within the debounce interval of the last
 * handled one.
 */
package app.zenrarel.message;

import android.view.View;

import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TextResendClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final long debounceMillis;
    public final TextMsgViewHolder holder;
    public final RecordList record;

    public TextResendClickListener(
           Ref.LongRef lastClickTime,
           long debounceMillis,
           TextMsgViewHolder holder,
           RecordList record
    ) {
        this.lastClickTime = lastClickTime;
        this.debounceMillis = debounceMillis;
        this.holder = holder;
        this.record = record;
    }

    @Override
    public final void onClick(View it) {
        // A fresh LongRef starts at 0, so the first tap after each bind always passes the check.
        long now = System.currentTimeMillis();

        // Ignore repeated clicks within the debounce interval.
        if (now - this.lastClickTime.element <= this.debounceMillis) {
            return;
        }

        Intrinsics.checkNotNullExpressionValue(it, "it");
        TextMsgViewHolder.getResendListener(this.holder).invoke(this.record);

        // Set only after the callback returns, so a throwing callback does not start a debounce
        // window.
        this.lastClickTime.element = now;
    }
}
