package com.renvivel.perfectlib.ph.template;

import app.makeup.effect.MakeupStyleCatalog;
import io.reactivex.functions.Predicate;

/** Keeps each loaded effect but the placeholder that EffectLoader gives for one that failed. */
public final class PlaceholderFilter implements Predicate<MakeupStyleCatalog.LookLayer> {
    public final MakeupStyleCatalog.LookLayer placeholder;

    public PlaceholderFilter(MakeupStyleCatalog.LookLayer placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public boolean test(MakeupStyleCatalog.LookLayer effect) {
        return effect != placeholder;
    }
}
