/*
 * Holder for the price-cut goods section: a PriceCutBannerHolder fixed to the
 * HomePageType.PriceCutGoods type that passes the binding and callbacks straight through.
 */
package app.home.banner;

import app.binding.PriceCutGoodsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

public final class PriceCutViewHolder extends PriceCutBannerHolder {

    public PriceCutViewHolder(
            PriceCutGoodsBinding binding,
            Function2 onPriceCutItemClick,
            Function2 getInstantInfoListener,
            Function1 impressListener
    ) {
        super(binding, onPriceCutItemClick, getInstantInfoListener, impressListener, HomePageType.PriceCutGoods);
        // These null checks run only after the superclass constructor has already received the
        // same arguments.
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onPriceCutItemClick, "onPriceCutItemClick");
        Intrinsics.checkNotNullParameter(getInstantInfoListener, "getInstantInfoListener");
        Intrinsics.checkNotNullParameter(impressListener, "impressListener");
    }
}
