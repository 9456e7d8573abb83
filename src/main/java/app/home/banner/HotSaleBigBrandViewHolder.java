package app.home.banner;

import app.binding.PriceCutGoodsBinding;

import bb0.Function2;

import cb0.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

public final class HotSaleBigBrandViewHolder extends PriceCutBannerHolder {
    public HotSaleBigBrandViewHolder(PriceCutGoodsBinding binding, Function2 onItemClick) {
        // Fixes the page type to HotSaleBigBrand. The other arguments pass to PriceCutBannerHolder
        // unchanged.
        super(binding, onItemClick, null, null, HomePageType.HotSaleBigBrand, 12, null);
        Intrinsics.h(binding, "binding");
        Intrinsics.h(onItemClick, "onItemClick");
    }
}
