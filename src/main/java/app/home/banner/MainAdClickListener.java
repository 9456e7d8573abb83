/*
 * Throttles taps on one ad slot and forwards the ad's action to the owning MainAdViewHolder's
 * onActionClick callback.
 */
package app.home.banner;

import android.view.View;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Ignores clicks that come within intervalMillis of the last handled one
public final class MainAdClickListener implements View.OnClickListener {
    /**
     * Time of the last forwarded click, boxed so it can change; bindAdItem creates it at 0, so the
     * first tap always passes.
     */
    public final Ref.LongRef lastClick;
    public final long intervalMillis;
    public final MainAdViewHolder holder;
    public final AdInfoResult result;

    public MainAdClickListener(Ref.LongRef lastClick, long intervalMillis, MainAdViewHolder holder, AdInfoResult result) {
        this.lastClick = lastClick;
        this.intervalMillis = intervalMillis;
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // The check is strictly greater: with 700 ms, a tap exactly 700 ms after the last one is
        // dropped.
        if(now - this.lastClick.element > this.intervalMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            ActionResult action = this.result.getAction();
            // A missing action is replaced by an empty ActionResult, so the callback never
            // receives null.
            this.holder.onActionClick.invoke((action == null ? new ActionResult() : action));
            // Updated only on forwarded clicks, so dropped taps do not extend the window.
            this.lastClick.element = now;
        }
    }
}
