package com.renvivel.perfectlib.ph.template;

import com.renvivel.perfectlib.fennero.camera.MakeupStateStore;

import java.util.List;

import pipeline.PipelineResult;
import pipeline.StreamPipeline;
import reactive.Transform;

public final class EffectDataPreparer implements Transform {
    public final MakeupStateStore cam;

    public EffectDataPreparer(final MakeupStateStore cam) {
        this.cam = cam;
    }

    /**
     * Prepares the layers on the download scheduler and emits the same list. Unlike loadEffect,
     * errors are not replaced.
     */
    public final PipelineResult prepareEffects(final List effects) {
        return StreamPipeline.fromCallable(new EffectPrepareCallable(this, effects))
                .subscribeOn(DownloadExecutor.getScheduler());
    }

    @Override
    public Object apply(final Object input) {
        // Input must be a List of LookLayer.
        return prepareEffects((List) input);
    }
}
