// Stand-in for the makeup SDK's GPU pipeline (com.torletro.clgpuimage; its OpenGL renderer is not rebuilt): the chain a camera view or an offscreen source renders through; it keeps its surface's renderer, its filter and the listener its frames go to, and renders nothing.
package com.torletro.clgpuimage;

import android.graphics.Bitmap;

public class GpuPipeline {
    /** Told of each rendered frame (a Frame). */
    public interface Listener {
        void onResult(Object result);
    }

    /** A rendered frame. */
    public static final class Frame {
        private final Bitmap image;

        public Frame(Bitmap image) {
            this.image = image;
        }

        public Bitmap getImage() {
            return image;
        }
    }

    /** The surface this pipeline renders to; its size is the renderer's. */
    public final GpuImageRenderer renderer;
    private GpuFilterBase filter;
    private Listener callback;

    public GpuPipeline(GpuImageRenderer renderer) {
        this.renderer = renderer;
    }

    public void setFilter(GpuFilterBase filter) {
        this.filter = filter;
    }

    public GpuFilterBase getFilter() {
        return filter;
    }

    public void setCallback(Listener callback) {
        this.callback = callback;
    }

    public Listener getCallback() {
        return callback;
    }
}
