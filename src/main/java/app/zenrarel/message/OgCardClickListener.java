/*
 * Handles a tap on a text message's link-preview card. It passes every web address in the message
 * content, in order, to the holder's openLink through an OpenUrlAction. Taps inside the debounce
 * interval are dropped.
 */
package app.zenrarel.message;

import android.view.View;

import com.dorviria.mobile.domain.data.model.zenrarel.RecordList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OgCardClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final long debounceMillis;
    public final TextMsgViewHolder holder;

    public final RecordList record;

    public OgCardClickListener(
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
        long now = System.currentTimeMillis();

        // Ignore repeated clicks within the debounce interval.
        if (now - this.lastClickTime.element <= this.debounceMillis) {
            return;
        }

        Intrinsics.checkNotNullExpressionValue(it, "it");

        String msgContent = this.record.getMsgContent();
        if (msgContent == null) {
            // Null content becomes empty text, which yields no links, so the tap does nothing but
            // still restarts the debounce window.
            msgContent = "";
        }

        // The action acts on the links found in the message text, not on the preview's own data.
        this.holder.forEachLink(msgContent, new OpenUrlAction(this.holder));

        this.lastClickTime.element = now;
    }
}
