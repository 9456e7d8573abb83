/*
 * Handles taps on a personal card's close view by passing a PrefPersonal built from the card's
 * background action to the holder's onCloseClick callback. It is debounced like the image tap but
 * has its own time holder.
 */
package app.home.banner;

import android.view.View;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;

import app.goods2.HomePageItemWrapper;
import app.prefs2.AppPrefs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class PersonalCardBgClickListener implements View.OnClickListener {
    private final LongRef clickTime;
    private final long debounceMillis;
    private final HomePageItemWrapper item;
    private final PersonalCardViewHolder cardHolder;

    public PersonalCardBgClickListener(
        LongRef clickTime,
        long debounceMillis,
        HomePageItemWrapper item,
        PersonalCardViewHolder cardHolder
    ) {
        this.clickTime = clickTime;
        this.debounceMillis = debounceMillis;
        this.item = item;
        this.cardHolder = cardHolder;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastClickTime = clickTime.element;
        if (currentTimeMillis - lastClickTime > debounceMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            ActionResult columnBgAction = item.getMainInfoResult().getColumnBgAction();
            // Each missing level falls back: no action or no extra value gives mdiv "" and end
            // date 0. An extra value with mdiv "abc" and no end date gives PrefPersonal("abc", 0).
            ExtraValueResult extraValue = columnBgAction == null ? null : columnBgAction.getExtraValue();
            String mdiv = extraValue == null ? null : extraValue.getMdiv();
            String str = mdiv == null ? "" : mdiv;
            long endDate = 0L;
            Long endDateValue;
            if (extraValue != null && (endDateValue = extraValue.getEndDate()) != null) {
                endDate = endDateValue;
            }
            PersonalCardViewHolder.getOnCloseClickOf(cardHolder).invoke(
                new AppPrefs.PrefPersonal(str, endDate)
            );
            // Recorded only after the callback runs, so any tap within the debounce window after
            // this one is ignored.
            clickTime.element = currentTimeMillis;
        }
    }
}
