package com.renvivel.perfectlib.ph.template;

import app.cache.Logger;
import app.makeup.effect.MakeupStyleCatalog;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Loads one effect of a look by its id on the query scheduler; where that fails the error is
 * logged and the placeholder is given instead (PlaceholderFilter drops it).
 */
public final class LoadEffectFunction implements Function<String, SingleSource<MakeupStyleCatalog.LookLayer>> {
    public final MakeupStyleCatalog.MakeupLook look;
    public final MakeupStyleCatalog.LookLayer placeholder;

    public LoadEffectFunction(MakeupStyleCatalog.MakeupLook look, MakeupStyleCatalog.LookLayer placeholder) {
        this.look = look;
        this.placeholder = placeholder;
    }

    @Override
    public SingleSource<MakeupStyleCatalog.LookLayer> apply(String effectId) {
        return Single.fromCallable(() -> TemplateUtil.getLookLayer(effectId))
                .onErrorReturn(throwable -> {
                    Logger.error("PanelDataCenter", "load effect failed. lookId=" + look.getId() + ", effectId=" + effectId, throwable);
                    return placeholder;
                })
                .subscribeOn(PanelDataCenter.getScheduler());
    }
}
