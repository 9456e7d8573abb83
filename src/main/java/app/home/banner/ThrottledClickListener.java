/*
 * Handles clicks on the ad image by passing the first ad's action to the holder's onActionClick
 * callback. The time of the last handled click is kept in a Ref.LongRef, and only clicks handled
 * here update it.
 */
package app.home.banner;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.view.View;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;

import java.util.List;

// Ignores clicks that arrive within the throttle interval of the last handled one.
public final class ThrottledClickListener implements View.OnClickListener {
    public final List $adInfoList;
    public final long $throttleMs;
    public final Ref.LongRef lastClickTime;
    public final AdGoodsViewHolder this$0;

    public ThrottledClickListener(Ref.LongRef lastClick, long throttleMs, AdGoodsViewHolder adGoodsViewHolder, List list) {
        this.lastClickTime = lastClick;
        this.$throttleMs = throttleMs;
        this.this$0 = adGoodsViewHolder;
        this.$adInfoList = list;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict. With a 700 ms interval, a click exactly 700 ms after the last
        // handled one is dropped and one at 701 ms is accepted.
        if (currentTimeMillis - this.lastClickTime.element > this.$throttleMs) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            AdGoodsViewHolder adGoodsViewHolder = this.this$0;
            AdInfoResult result = (AdInfoResult) CollectionsKt.getOrNull(this.$adInfoList, 0);
            ActionResult action;
            // When the list is empty, the first entry is null or its action is null, a blank
            // ActionResult is sent, so the callback is still invoked.
            if (result == null || (action = result.getAction()) == null) {
                action = new ActionResult();
            }
            AdGoodsViewHolder.access$getOnActionClick$p(adGoodsViewHolder).invoke(action);
            this.lastClickTime.element = currentTimeMillis;
        }
    }
}
