/*
 * PriceCutBannerHolder fixed to the HotSaleBigBrand page type, with only the item-click callback
 * supplied by the caller.
 */
package app.home.banner;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.binding.PriceCutGoodsBinding;

import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

public final class HotSaleBigBrandViewHolder extends PriceCutBannerHolder {
    public HotSaleBigBrandViewHolder(PriceCutGoodsBinding binding, Function2 onItemClick) {
        // The two other callbacks are no-ops that ignore their arguments and return Unit.
        super(binding, onItemClick, (pageCode, goodsCodes) -> kotlin.Unit.INSTANCE, mdiv -> kotlin.Unit.INSTANCE, HomePageType.HotSaleBigBrand);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
    }
}
