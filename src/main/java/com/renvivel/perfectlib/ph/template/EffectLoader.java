/*
 * Rx Function that maps an effect id to a Single of its look layer, fetched by EffectCallable and
 * guarded by EffectErrorHandler.
 */
package com.renvivel.perfectlib.ph.template;

import app.makeup.effect.MakeupStyleCatalog.MakeupLook;
import app.makeup.effect.MakeupStyleCatalog.LookLayer;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class EffectLoader implements Function {
    public final MakeupLook look;
    public final LookLayer fallbackEffect;

    public EffectLoader(final MakeupLook look, final LookLayer fallbackEffect) {
        this.look = look;
        this.fallbackEffect = fallbackEffect;
    }

    public final Single loadEffect(final String effectId) {
        // Because onErrorReturn wraps the lookup, an exception yields fallbackEffect rather than
        // an error, and the lookup runs on the PanelDataCenter scheduler once subscribed.
        return Single.fromCallable(new EffectCallable(this, effectId))
                .onErrorReturn(new EffectErrorHandler(this, effectId))
                .subscribeOn(PanelDataCenter.getScheduler());
    }

    @Override
    public Object apply(final Object input) {
        return loadEffect((String) input);
    }
}
