/*
 * Handles taps on a text message's delete button: unless the tap falls within the debounce
 * interval, it calls the delete callback held by the TextMsgViewHolder with the record's client
 * message UUID.
 */
package app.zenrarel.message;

import android.view.View;

import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TextDeleteClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final long debounceMillis;
    public final TextMsgViewHolder holder;

    public final RecordList record;

    public TextDeleteClickListener(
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
        // If the last handled tap was at 1000 with the 700 ms interval, a tap at 1700 is dropped
        // (700 <= 700) and one at 1701 runs.
        long now = System.currentTimeMillis();

        // Ignore repeated clicks within the debounce interval.
        if (now - this.lastClickTime.element <= this.debounceMillis) {
            return;
        }


        Intrinsics.checkNotNullExpressionValue(it, "it");
        Function1 deleteListener = TextMsgViewHolder.getDeleteListener(this.holder);
        String clientMsgUUID = this.record.getClientMsgUUID();
        if (clientMsgUUID == null) {
            // A missing UUID is sent as an empty string, so the delete callback never receives
            // null.
            clientMsgUUID = "";
        }

        deleteListener.invoke(clientMsgUUID);

        this.lastClickTime.element = now;
    }
}
