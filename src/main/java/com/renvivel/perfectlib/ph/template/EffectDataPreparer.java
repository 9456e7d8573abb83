/*
 * Rx Function that turns a list of effects into a Single running EffectPrepareCallable with the
 * captured MakeupStateStore on the PanelDataCenter scheduler. No work starts until the Single is
 * subscribed, and input that is not a List throws ClassCastException in apply.
 */
package com.renvivel.perfectlib.ph.template;

import com.renvivel.perfectlib.fennero.camera.MakeupStateStore;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class EffectDataPreparer implements Function {
    public final MakeupStateStore cam;

    public EffectDataPreparer(final MakeupStateStore cam) {
        this.cam = cam;
    }

    public final Single prepareEffects(final List effects) {
        return Single.fromCallable(new EffectPrepareCallable(this, effects))
                .subscribeOn(PanelDataCenter.getScheduler());
    }

    @Override
    public Object apply(final Object input) {
        return prepareEffects((List) input);
    }
}
