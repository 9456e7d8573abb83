/*
 * Wraps one effect id as a Callable so an Rx Single can fetch its look layer lazily; call
 * delegates to fetchEffect, which asks TemplateUtil.getLookLayer for that id.
 */
package com.renvivel.perfectlib.ph.template;

import java.util.concurrent.Callable;

import app.makeup.effect.MakeupStyleCatalog.LookLayer;

public class EffectCallable implements Callable {
    public final EffectLoader owner;
    public final String effectId;

    public EffectCallable(final EffectLoader owner, final String effectId) {
        this.owner = owner;
        this.effectId = effectId;
    }

    public LookLayer fetchEffect() {
        return TemplateUtil.getLookLayer(this.effectId);
    }

    @Override
    public Object call() {
        return this.fetchEffect();
    }
}
