// Stand-in for the makeup SDK's background filter (com.torletro.clgpuimage; its OpenGL renderer is not rebuilt): it keeps whether a background is on and the picture given for it, uploads no texture and draws nothing. The minified member names are the SDK's, as its callers use them.
package com.torletro.clgpuimage;

import java.nio.ByteBuffer;

import render.BackgroundLayout;

public class GPUImageBackgroundFilter extends GpuFilterBase {
    private int textureId = -1;
    private boolean textureReady;
    private boolean primary = true;
    private Object primarySource;
    private Object secondarySource;
    private int textureWidth;
    private int textureHeight;
    private boolean enabled;
    private BackgroundLayout.AlignMode alignMode;

    /** Turns the background on or off. */
    public void w0(boolean enabled) {
        this.enabled = enabled;
    }

    /** Sets the background picture: RGBA pixels of the given size, placed by the align mode. */
    public void z0(ByteBuffer pixels, int width, int height, BackgroundLayout.AlignMode alignMode, boolean primary) {
        this.primary = primary;
        if (primary) primarySource = pixels; else secondarySource = pixels;
        textureWidth = width;
        textureHeight = height;
        this.alignMode = alignMode;
        textureReady = true;
    }

    /** Drops the background picture. */
    public void b0() {
        textureReady = false;
        if (primary) primarySource = null; else secondarySource = null;
        textureWidth = 0;
        textureHeight = 0;
    }

    /** Drops the animated frames; no texture holds them here. */
    public void a0() {
    }

    public static int getTextureId(GPUImageBackgroundFilter filter) {
        return filter.textureId;
    }

    public static void setTextureId(GPUImageBackgroundFilter filter, int textureId) {
        filter.textureId = textureId;
    }

    public static void setTextureReady(GPUImageBackgroundFilter filter, boolean ready) {
        filter.textureReady = ready;
    }

    public static boolean isPrimarySource(GPUImageBackgroundFilter filter) {
        return filter.primary;
    }

    public static void setPrimarySource(GPUImageBackgroundFilter filter, Object source) {
        filter.primarySource = source;
    }

    public static void setSecondarySource(GPUImageBackgroundFilter filter, Object source) {
        filter.secondarySource = source;
    }

    public static void setTextureWidth(GPUImageBackgroundFilter filter, int width) {
        filter.textureWidth = width;
    }

    public static void setTextureHeight(GPUImageBackgroundFilter filter, int height) {
        filter.textureHeight = height;
    }
}
