package com.renvivel.perfectlib;

import com.torletro.clgpuimage.GpuPipeline;

/**
 * The FenneRo's own listener of rendered frames: with buffer output on, each frame's picture goes
 * to the video source its capture reads from.
 */
public final class OnFrameFilter implements GpuPipeline.Listener {
    public final FenneRo fenneRo;

    public OnFrameFilter(FenneRo fenneRo) {
        this.fenneRo = fenneRo;
    }

    @Override
    public void onResult(Object frame) {
        VideoSource videoSource = fenneRo.videoSource;
        if (videoSource != null) {
            videoSource.source.onFrame(((GpuPipeline.Frame) frame).getImage());
        }
    }
}
