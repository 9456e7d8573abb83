package com.renvivel.perfectlib.ph.template;

import common.Function;

public final class EffectMapper implements Function {
    public static final EffectMapper INSTANCE = new EffectMapper();

    public static Function instance() {
        return INSTANCE;
    }

    /**
     * Input must be an ImgSearchResultActivityInjector, else ClassCastException.
     */
    @Override
    public Object apply(final Object input) {
        return TemplateUtil.mapEffect((ImgSearchResultActivityInjector)input);
    }
}
