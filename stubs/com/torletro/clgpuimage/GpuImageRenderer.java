// Stand-in for the makeup SDK's GL surface renderer (com.torletro.clgpuimage; its OpenGL renderer is not rebuilt): the size of the surface the live camera renders to, which is its view's size.
package com.torletro.clgpuimage;

import android.view.View;

public class GpuImageRenderer {
    private final View surface;

    public GpuImageRenderer(View surface) {
        this.surface = surface;
    }

    public int getWidth() {
        return surface != null ? surface.getWidth() : 0;
    }

    public int getHeight() {
        return surface != null ? surface.getHeight() : 0;
    }
}
