/*
 * Throttles taps on an ad image. A tap counts only when more than throttleInterval milliseconds
 * have passed since the last counted tap, and a counted tap passes the bound ad's action to the
 * holder's click handler. The last-tap time lives in a Ref.LongRef that this listener both reads
 * and updates.
 */
package app.home.adapter;

import android.view.View;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Ref.LongRef throttleTime;
    public final long throttleInterval;
    public final AdBannerAdapter.AdViewHolder viewHolder;

    public DebouncedClickListener(Ref.LongRef throttleTime, long throttleInterval, AdBannerAdapter.AdViewHolder viewHolder) {
        this.throttleTime = throttleTime;
        this.throttleInterval = throttleInterval;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict. With the last tap at 1000 and an interval of 700, a tap at
        // 1700 is dropped and one at 1701 runs.
        if (currentTimeMillis - this.throttleTime.element > this.throttleInterval) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Function1 function1 = AdBannerAdapter.AdViewHolder.getOnActionClick(this.viewHolder);
            AdInfoResult adInfoResult = AdBannerAdapter.AdViewHolder.getAdInfoResult(this.viewHolder);
            // Before the holder has been bound this throws, so the null assignment below is never
            // reached.
            if (adInfoResult == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adInfoResult");
                adInfoResult = null;
            }
            ActionResult action = adInfoResult.getAction();
            if (action == null) {
                // A missing action becomes an empty ActionResult, so the handler never receives
                // null.
                action = new ActionResult();
            }
            function1.invoke(action);
            // Recorded only after the handler returns. If the handler throws, the time is not
            // updated and the next tap is not throttled.
            this.throttleTime.element = currentTimeMillis;
        }
    }
}
