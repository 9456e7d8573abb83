/*
 * Stateless singleton Rx Function that casts each look layer and converts it with
 * TemplateUtil.mapEffect; instance returns the shared INSTANCE, so callers need not allocate a
 * mapper.
 */
package com.renvivel.perfectlib.ph.template;

import app.makeup.effect.MakeupStyleCatalog;
import io.reactivex.functions.Function;

public final class EffectMapper implements Function {
    public static final EffectMapper INSTANCE = new EffectMapper();

    public static Function instance() {
        return INSTANCE;
    }

    /**
     * Input must be a MakeupStyleCatalog.LookLayer, else ClassCastException.
     */
    @Override
    public Object apply(final Object input) {
        return TemplateUtil.mapEffect((MakeupStyleCatalog.LookLayer)input);
    }
}
