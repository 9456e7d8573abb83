/*
 * Builds the ContentInfoGroupAdapter for HotSaleCardHolder when its lazy adapter is first read,
 * passing the action callback and the holder's itemClickListener.
 */
package app.home.banner;

import com.dorviria.mobile.domain.data.model.common.ActionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HotSaleAdapterFactory extends Lambda<ContentInfoGroupAdapter> implements Function0<ContentInfoGroupAdapter> {
    public final HotSaleCardHolder $holder;
    public final Function1<ActionResult, Unit> $actionClick;

    public HotSaleAdapterFactory(Function1<ActionResult, Unit> actionClick, HotSaleCardHolder hotSaleCardHolder) {
        super(0);
        this.$actionClick = actionClick;
        this.$holder = hotSaleCardHolder;
    }

    @Override
    public final ContentInfoGroupAdapter invoke() {
        // The listener is read at this moment, so it must already be set on the holder.
        return new ContentInfoGroupAdapter(this.$actionClick, this.$holder.itemClickListener);
    }
}
