// Stand-in for the makeup SDK's makeup task of a FenneRo (com.renvivel.perfectlib; its face tracker and renderer are not rebuilt): the live camera task of the FenneRo it belongs to.
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.fennero.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.fennero.camera.CameraMakeupTask;
import com.torletro.clgpuimage.CLMakeupLiveFilter;
import com.torletro.clgpuimage.GpuPipeline;

import io.reactivex.functions.Consumer;

import model.TrackingEngine;

public final class FenneRoTask extends CameraMakeupTask {
    public final FenneRo fenneRo;

    public FenneRoTask(FenneRo fenneRo, TrackingEngine trackingEngine, GpuPipeline pipeline, CLMakeupLiveFilter filter,
                       ApplyEffectCtrl.ApplyParams params, boolean faceTracking, Consumer executor) {
        super(trackingEngine, pipeline, filter, params, faceTracking, executor);
        this.fenneRo = fenneRo;
    }
}
