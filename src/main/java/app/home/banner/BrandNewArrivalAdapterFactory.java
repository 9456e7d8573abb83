/*
 * Supplies the lazily built adapter for BrandNewArrivalCardHolder. The holder passes an instance
 * to LazyKt.lazy, and invoke() runs on the first getAdapter() call, pairing the action callback
 * with the holder's itemClickListener.
 */
package app.home.banner;

import com.dorviria.mobile.domain.data.model.common.ActionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BrandNewArrivalAdapterFactory extends Lambda<BrandNewArrivalAdapter> implements Function0<BrandNewArrivalAdapter> {
    public final Function1<ActionResult, Unit> $onActionClick;
    public final BrandNewArrivalCardHolder $this_run;

    public BrandNewArrivalAdapterFactory(Function1<ActionResult, Unit> onActionClick, BrandNewArrivalCardHolder brandNewArrivalCardHolder) {
        super(0);
        this.$onActionClick = onActionClick;
        this.$this_run = brandNewArrivalCardHolder;
    }

    @Override
    public final BrandNewArrivalAdapter invoke() {
        // The holder's itemClickListener is read at this moment, so the first getAdapter() must
        // come after the holder assigns it.
        return new BrandNewArrivalAdapter(this.$onActionClick, this.$this_run.itemClickListener);
    }
}
