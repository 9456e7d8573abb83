// Stand-in for the makeup SDK's camera view (com.renvivel.perfectlib; its GL preview is a renderer, not rebuilt): a plain view where the live preview would show, with the GPU image whose pipeline the live camera renders through (of this view's size) and the thread its render work runs on.
package com.renvivel.perfectlib;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.torletro.clgpuimage.GpuImage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraView extends View {
    public enum ScaleType {
        CENTER_CROP, CENTER_INSIDE, FIT_XY
    }

    private final GpuImage gpuImage = new GpuImage(this);
    private final ExecutorService renderThread = Executors.newSingleThreadExecutor();

    public CameraView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    /** The preview is drawn by no renderer here, so its scaling has nothing to apply to. */
    public void setScaleType(ScaleType scaleType) {
    }

    public GpuImage getGPUImage() {
        return gpuImage;
    }

    /** Nothing is drawn here, so there is no frame to ask for. */
    public void requestRender() {
    }

    /** Runs the task on the view's render thread. */
    public void queueEvent(Runnable task) {
        renderThread.execute(task);
    }
}
