package com.renvivel.perfectlib;

import com.google.common.base.Function;

import app.makeup.effect.MakeupStyleCatalog;

/** A template colour's value, as SkuInfo lists a SKU's colours. */
public final class TemplateIdFunction implements Function<MakeupStyleCatalog.HairDyeColor, Integer> {
    public static final TemplateIdFunction INSTANCE = new TemplateIdFunction();

    public static TemplateIdFunction instance() {
        return INSTANCE;
    }

    @Override
    public Integer apply(MakeupStyleCatalog.HairDyeColor color) {
        return SkuInfo.getTemplateId(color);
    }
}
