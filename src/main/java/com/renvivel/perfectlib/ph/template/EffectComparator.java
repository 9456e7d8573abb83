package com.renvivel.perfectlib.ph.template;

import java.util.Comparator;

import app.makeup.effect.MakeupStyleCatalog;

/** Orders a look's effects for preparing by their layer order (lowest first). */
public final class EffectComparator implements Comparator<MakeupStyleCatalog.LookLayer> {
    public static final EffectComparator INSTANCE = new EffectComparator();

    public static Comparator<MakeupStyleCatalog.LookLayer> create() {
        return INSTANCE;
    }

    @Override
    public int compare(MakeupStyleCatalog.LookLayer lhs, MakeupStyleCatalog.LookLayer rhs) {
        return Integer.compare(lhs.getLayerOrder(), rhs.getLayerOrder());
    }
}
