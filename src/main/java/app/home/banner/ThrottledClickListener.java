package app.home.banner;

import android.view.View;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;

import java.util.List;

import cb0.g0_2;
import cb0.q_2;

import pa0.a0_2;

// Ignores clicks that arrive within the throttle interval of the last handled one.
public final class ThrottledClickListener implements View.OnClickListener {
    public final List $adInfoList;
    public final long $throttleMs;
    public final g0_2 lastClickTime;
    public final AdGoodsViewHolder this$0;

    public ThrottledClickListener(g0_2 lastClick, long throttleMs, AdGoodsViewHolder adGoodsViewHolder, List list) {
        this.lastClickTime = lastClick;
        this.$throttleMs = throttleMs;
        this.this$0 = adGoodsViewHolder;
        this.$adInfoList = list;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict, so a click exactly throttleMs after the last handled one is
        // still ignored.
        if (currentTimeMillis - this.lastClickTime.a > this.$throttleMs) {
            q_2.g(view, "it");
            AdGoodsViewHolder adGoodsViewHolder = this.this$0;
            AdInfoResult result = (AdInfoResult) a0_2.j0(this.$adInfoList, 0);
            ActionResult action;
            if (result == null || (action = result.getAction()) == null) {
                // If there is no first ad entry or it has no action, an empty ActionResult is
                // sent, so the click still reaches onActionClick.
                action = new ActionResult(null, null, null, null, null, null, null, null, 255, null);
            }
            AdGoodsViewHolder.access$getOnActionClick$p(adGoodsViewHolder).invoke(action);
            // Updated only for handled clicks, so ignored taps do not extend the window.
            this.lastClickTime.a = currentTimeMillis;
        }
    }
}
