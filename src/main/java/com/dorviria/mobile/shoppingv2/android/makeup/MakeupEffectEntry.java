/*
 * Pairs one SkuInfo with a display name, a description and a PerfectEffect as read-only fields.
 * The main constructor does no null checks, so any field can be null.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import com.renvivel.perfectlib.PerfectEffect;
import com.renvivel.perfectlib.SkuInfo;

import cb0.h_2;

public final class MakeupEffectEntry {
    public final PerfectEffect effect;
    public final String description;
    public final SkuInfo skuInfo;
    public final String skuName;

    public MakeupEffectEntry(SkuInfo skuInfo, String skuName, String description, PerfectEffect effect) {
        this.skuInfo = skuInfo;
        this.skuName = skuName;
        this.description = description;
        this.effect = effect;
    }

    public final PerfectEffect getEffect() {
        return this.effect;
    }

    public final String getDescription() {
        return this.description;
    }

    public final SkuInfo getSkuInfo() {
        return this.skuInfo;
    }

    public final String getSkuName() {
        return this.skuName;
    }

    public MakeupEffectEntry(SkuInfo skuInfo, String skuName, String description, PerfectEffect effect, int mask, h_2 marker) {
        // The defaults are SkuInfo.NULL, the same fixed label MakeupSkuInfo uses for its sku name,
        // an empty description and a null effect; mask 15 applies all four.
        this((mask & 1) != 0 ? SkuInfo.NULL : skuInfo, (mask & 2) != 0 ? "無使用效果" : skuName, (mask & 4) != 0 ? "" : description, (mask & 8) != 0 ? null : effect);
    }
}
