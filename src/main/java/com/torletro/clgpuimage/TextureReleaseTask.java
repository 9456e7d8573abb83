/*
 * Runnable that deletes the filter's GL texture and resets its texture id to -1, its ready flag,
 * one source slot and its size, so it must run where the GL context is current.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

public class TextureReleaseTask implements Runnable {
    public final GPUImageBackgroundFilter filter;

    public TextureReleaseTask(GPUImageBackgroundFilter gPUImageBackgroundFilter) {
        this.filter = gPUImageBackgroundFilter;
    }

    @Override
    public void run() {
        GLES20.glDeleteTextures(1, new int[]{GPUImageBackgroundFilter.getTextureId(this.filter)}, 0);
        GPUImageBackgroundFilter.setTextureId(this.filter, -1);
        GPUImageBackgroundFilter.setTextureReady(this.filter, false);
        // When isPrimarySource is true the primary source is cleared, otherwise the secondary one.
        if (GPUImageBackgroundFilter.isPrimarySource(this.filter)) {
            GPUImageBackgroundFilter.setPrimarySource(this.filter, null);
        } else {
            GPUImageBackgroundFilter.setSecondarySource(this.filter, null);
        }
        GPUImageBackgroundFilter.setTextureWidth(this.filter, 0);
        GPUImageBackgroundFilter.setTextureHeight(this.filter, 0);
    }
}
