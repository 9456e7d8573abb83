package com.dorviria.mobile.shoppingv2.android.makeup;

import com.renvivel.perfectlib.PerfectEffect;

import java.util.List;

/**
 * Receives effect results. Lists arrive as a raw List, so element types are not checked here.
 */
public interface MakeupEffectCallback {
    void onEffectSelected(PerfectEffect perfectEffect);

    void onEffectsLoaded(List list);
}
