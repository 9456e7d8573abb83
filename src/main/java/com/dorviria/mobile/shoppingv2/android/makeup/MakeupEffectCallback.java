package com.dorviria.mobile.shoppingv2.android.makeup;

import com.renvivel.perfectlib.PerfectEffect;
import com.renvivel.perfectlib.SkuInfo;

import java.util.List;

/**
 * Receives effect results: an effect taken off, or the SKUs to put on.
 */
public interface MakeupEffectCallback {
    void onEffectSelected(PerfectEffect perfectEffect);

    void onEffectsLoaded(List<? extends SkuInfo> list);
}
