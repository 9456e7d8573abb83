/*
 * Handles taps on an image message's delete button: unless the tap falls within the debounce
 * interval, it reads the delete callback held by the MsgStatusViewHolder and calls it with the
 * record's client message UUID.
 */
package app.zenrarel.message;

import android.view.View;

import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DeleteClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final long debounceMillis;
    public final MsgStatusViewHolder holder;
    public final RecordList record;


    public DeleteClickListener(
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
        Function1 deleteListener = MsgStatusViewHolder.getDeleteListener(this.holder);
        String clientMsgUUID = this.record.getClientMsgUUID();
        if (clientMsgUUID == null) {
            // A missing UUID is passed as an empty string, so the delete callback never receives
            // null.
            clientMsgUUID = "";
        }

        deleteListener.invoke(clientMsgUUID);

        // Stamped only after the callback returns, so if the callback throws, the next tap is not
        // debounced.
        this.lastClickTime.element = now;
    }
}
