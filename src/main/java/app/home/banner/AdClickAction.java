/*
 * Click handler built once per ad image. When invoked as a no-argument Kotlin function, it fetches
 * the holder's onActionClick callback through the package accessor and passes it that ad's action.
 * invoke always returns Unit, so callers get no result back.
 */
package app.home.banner;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AdClickAction extends Lambda implements Function0 {
    public final DynamicAdViewHolder $holder;
    public final AdInfoResult $result;

    public AdClickAction(DynamicAdViewHolder dynamicAdViewHolder, AdInfoResult adInfoResult) {
        super(0);
        this.$holder = dynamicAdViewHolder;
        this.$result = adInfoResult;
    }

    /**
     * The callback is read from the holder at click time, not captured at construction.
     */
    public final void performAction() {
        Function1 onActionClick = DynamicAdViewHolder.access$getOnActionClick(this.$holder);
        ActionResult action = this.$result.getAction();
        // Fall back to an empty action when the ad has none
        onActionClick.invoke(action == null ? new ActionResult() : action);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        performAction();
        return Unit.INSTANCE;
    }
}
