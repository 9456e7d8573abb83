/*
 * Handles taps on a personal card's image by passing the card's column background action to the
 * holder's onActionClick callback, or an empty ActionResult when it is null. Taps that fall within
 * the debounce window of the last accepted tap are ignored.
 */
package app.home.banner;

import android.view.View;

import com.dorviria.mobile.domain.data.model.common.ActionResult;

import app.goods2.HomePageItemWrapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class PersonalCardActionClickListener implements View.OnClickListener {
    /**
     * Time of the last accepted tap; it starts at 0 with the new LongRef the holder passes, so the
     * first tap always goes through.
     */
    private final LongRef clickTime;
    private final long debounceMillis;
    private final PersonalCardViewHolder cardHolder;
    private final HomePageItemWrapper item;

    public PersonalCardActionClickListener(
        LongRef clickTime,
        long debounceMillis,
        PersonalCardViewHolder cardHolder,
        HomePageItemWrapper item
    ) {
        this.clickTime = clickTime;
        this.debounceMillis = debounceMillis;
        this.cardHolder = cardHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastClickTime = clickTime.element;
        // The comparison is strict: with 700 ms, a tap exactly 700 ms after the last accepted one
        // is dropped and a tap at 701 ms goes through. Rejected taps do not update the stored
        // time.
        if (currentTimeMillis - lastClickTime > debounceMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Function1 onActionClickOf = PersonalCardViewHolder.getOnActionClickOf(cardHolder);
            ActionResult columnBgAction = item.getMainInfoResult().getColumnBgAction();
            if (columnBgAction == null) {
                columnBgAction = new ActionResult();
            }
            onActionClickOf.invoke(columnBgAction);
            clickTime.element = currentTimeMillis;
        }
    }
}
