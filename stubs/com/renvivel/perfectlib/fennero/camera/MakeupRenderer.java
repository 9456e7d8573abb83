// Stand-in for the makeup SDK's makeup renderer of a makeup task (com.renvivel.perfectlib.fennero.camera; its GPU renderer is not rebuilt): it belongs to the task and its filter, and makes the effect controller the task applies effects through.
package com.renvivel.perfectlib.fennero.camera;

import com.torletro.clgpuimage.CLMakeupLiveFilter;

import preview.MakeupCamPreviewDefaults;

public class MakeupRenderer {
    public final AbstractMakeupTask task;
    public final MakeupCamPreviewDefaults defaults;
    public final CLMakeupLiveFilter filter;
    public final ApplyEffectCtrl.ApplyParams params;
    public final boolean live;

    public MakeupRenderer(AbstractMakeupTask task, MakeupCamPreviewDefaults defaults, CLMakeupLiveFilter filter, ApplyEffectCtrl.ApplyParams params, boolean live) {
        this.task = task;
        this.defaults = defaults;
        this.filter = filter;
        this.params = params;
        this.live = live;
    }

    public ApplyEffectCtrl createEngine() {
        return new ApplyEffectCtrl(params);
    }
}
