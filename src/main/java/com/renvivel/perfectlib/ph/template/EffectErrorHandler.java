/*
 * Recovery function for a failed effect load: it logs the error with the owner's look id and the
 * effect id, then returns the owner's fallbackEffect in place of the failed layer.
 */
package com.renvivel.perfectlib.ph.template;

import app.makeup.effect.MakeupStyleCatalog.LookLayer;
import app.cache.Logger;
import io.reactivex.functions.Function;

public class EffectErrorHandler implements Function {
    public final EffectLoader owner;
    public final String effectId;

    public EffectErrorHandler(final EffectLoader owner, final String effectId) {
        this.owner = owner;
        this.effectId = effectId;
    }

    public LookLayer onEffectError(final Throwable error) {
        Logger.log("PanelDataCenter", "EffectInfo doesn't exist in the Look. Look id=" + this.owner.look.getId() + ", effect id=" + this.effectId, error);
        // The error is not rethrown, so the Single ends with this value instead of failing.
        return this.owner.fallbackEffect;
    }

    @Override
    public Object apply(final Object input) {
        return onEffectError((Throwable) input);
    }
}
