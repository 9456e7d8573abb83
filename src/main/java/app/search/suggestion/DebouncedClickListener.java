/*
 * Drops repeated taps. A click runs the result's action through the holder's handler only when
 * more than delayMillis have passed since the last accepted click, tracked in a LongRef supplied
 * by the creator.
 */
package app.search.suggestion;

import android.view.View;

import com.dorviria.mobile.domain.data.model.search.ResultList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final long delayMillis;
    public final BrandSuggestionHolder holder;
    public final ResultList result;
    public DebouncedClickListener(Ref.LongRef lastClickTime, long delayMillis, BrandSuggestionHolder holder, ResultList resultList) {
        super();
        this.lastClickTime = lastClickTime;
        this.delayMillis = delayMillis;
        this.holder = holder;
        this.result = resultList;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // The comparison is strictly greater: with 700 ms, of clicks at 1000 and 1700 only the
        // first is accepted, while a click at 1701 passes.
        if (currentTime - this.lastClickTime.element > this.delayMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            BrandSuggestionHolder.getEventListener(this.holder).handleActionResult(this.result.getAction());
            // Updated only after the handler returns, so a throwing handler leaves the previous
            // time in place.
            this.lastClickTime.element = currentTime;
        }
    }
}
