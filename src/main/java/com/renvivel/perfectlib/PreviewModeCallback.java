package com.renvivel.perfectlib;

/**
 * Keeps each picture the offscreen source's pipeline renders as the source's last frame.
 */
public final class PreviewModeCallback implements com.torletro.clgpuimage.GpuPipeline.Listener {
    public final com.renvivel.perfectlib.internal.InternalSource source;

    public PreviewModeCallback(com.renvivel.perfectlib.internal.InternalSource source) {
        this.source = source;
    }

    public static com.torletro.clgpuimage.GpuPipeline.Listener create(com.renvivel.perfectlib.internal.InternalSource source) {
        return new PreviewModeCallback(source);
    }

    @Override
    public void onResult(Object frame) {
        this.source.lastFrame = (com.torletro.clgpuimage.GpuPipeline.Frame) frame;
    }
}
