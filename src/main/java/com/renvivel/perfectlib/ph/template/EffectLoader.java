package com.renvivel.perfectlib.ph.template;

import app.makeup.effect.MakeupStyleCatalog.Look;
import app.makeup.effect.MakeupStyleCatalog.LookLayer;
import pipeline.PipelineResult;
import pipeline.StreamPipeline;
import reactive.Transform;

public final class EffectLoader implements Transform {
    public final Look look;
    public final LookLayer fallbackEffect;

    public EffectLoader(final Look look, final LookLayer fallbackEffect) {
        this.look = look;
        this.fallbackEffect = fallbackEffect;
    }

    /**
     * Runs the lookup on the download scheduler; if it throws, the error is logged and the
     * loader's fallback layer is emitted instead of an error.
     */
    public final PipelineResult loadEffect(final String effectId) {
        return StreamPipeline.fromCallable(new EffectCallable(this, effectId))
                .onErrorReturn(new EffectErrorHandler(this, effectId))
                .subscribeOn(DownloadExecutor.getScheduler());
    }

    /**
     * Input must be the effect id as a String, else ClassCastException.
     */
    @Override
    public Object apply(final Object input) {
        return loadEffect((String) input);
    }
}
