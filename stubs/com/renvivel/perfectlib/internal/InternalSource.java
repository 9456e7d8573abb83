// Stand-in for the makeup SDK's offscreen picture source (com.renvivel.perfectlib.internal; its GL context and renderer are not rebuilt): a pipeline with no surface, which a FenneRo made by create(CreateCallback2) renders external pictures through, and the thread its GL work runs on.
package com.renvivel.perfectlib.internal;

import com.renvivel.perfectlib.FramebufferRenderer;
import com.torletro.clgpuimage.GpuImageRenderer;
import com.torletro.clgpuimage.GpuPipeline;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class InternalSource implements FramebufferRenderer, Executor {
    public final GpuPipeline pipeline = new GpuPipeline(new GpuImageRenderer(null));
    private final ExecutorService glThread = Executors.newSingleThreadExecutor();
    /** The last picture its pipeline rendered. */
    public volatile GpuPipeline.Frame lastFrame;

    @Override
    public void execute(Runnable task) {
        glThread.execute(task);
    }
}
