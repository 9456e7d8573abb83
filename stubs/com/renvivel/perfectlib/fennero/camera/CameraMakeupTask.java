// Stand-in for the makeup SDK's live camera makeup task (com.renvivel.perfectlib.fennero.camera; its face tracker and GPU renderer are not rebuilt): it holds the live renderer and the effect controller its makeup goes through, the surface it renders to, and runs its work on the executor it is given.
package com.renvivel.perfectlib.fennero.camera;

import com.torletro.clgpuimage.CLMakeupLiveFilter;
import com.torletro.clgpuimage.GpuImageRenderer;
import com.torletro.clgpuimage.GpuPipeline;

import io.reactivex.functions.Consumer;

import model.TrackingEngine;

public class CameraMakeupTask {
    public final TrackingEngine trackingEngine;
    public final GpuPipeline pipeline;
    public final ApplyEffectCtrl ctrl;
    public final boolean faceTracking;
    private final CameraRenderer renderer;
    private final Consumer executor;

    public CameraMakeupTask(TrackingEngine trackingEngine, GpuPipeline pipeline, CLMakeupLiveFilter filter, ApplyEffectCtrl.ApplyParams params,
                            boolean faceTracking, Consumer executor) {
        this.trackingEngine = trackingEngine;
        this.pipeline = pipeline;
        this.ctrl = new ApplyEffectCtrl(params);
        this.faceTracking = faceTracking;
        this.executor = executor;
        this.renderer = new CameraRenderer(ctrl, filter, pipeline.renderer);
    }

    public CameraRenderer getRenderer() {
        return renderer;
    }

    public GpuImageRenderer getEngine() {
        return pipeline.renderer;
    }

    public void post(Runnable task) {
        try {
            executor.accept(task);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
