/*
 * Debounces taps on a single content card. The shared LongRef keeps the time of the last accepted
 * tap. Only a tap that comes more than intervalMillis later passes the content's action, or a
 * blank ActionResult if it has none, to the CardViewHolder's callback.
 */
package app.home.banner;

import android.view.View;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * 卡片點擊監聽器
 */
public final class CardClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final long intervalMillis;
    public final CardViewHolder holder;
    public final ContentInfoResult result;

    public CardClickListener(Ref.LongRef lastClickTime, long intervalMillis,
                             CardViewHolder holder, ContentInfoResult result) {
        this.lastClickTime = lastClickTime;
        this.intervalMillis = intervalMillis;
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // A new LongRef starts at 0, so the first tap after binding passes; the strict comparison
        // rejects a tap that comes exactly intervalMillis later.
        if (currentTimeMillis - lastClickTime.element > intervalMillis) {
            Function1<ActionResult, Unit> clickListener = CardViewHolder.getActionClickListener(holder);
            ActionResult action = result.getAction();
            if (action == null) {
                action = new ActionResult();
            }
            clickListener.invoke(action);
            lastClickTime.element = currentTimeMillis;
        }
    }
}
