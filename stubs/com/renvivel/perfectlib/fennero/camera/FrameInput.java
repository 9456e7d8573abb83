// Stand-in for the makeup SDK's frame input of its live renderer (com.renvivel.perfectlib.fennero.camera; its renderer is not rebuilt): one camera frame as the renderer takes it.
package com.renvivel.perfectlib.fennero.camera;

import com.torletro.clgpuimage.GpuPipeline;

public final class FrameInput {
    private FrameInput() {
    }

    /** An NV21 preview frame, its size and rotation, when it came (µs), who hears of its rendering, and whether it is the first of a preview. */
    public static final class CameraFrameData {
        public byte[] data;
        public int width;
        public int height;
        public int orientation;
        public long timestamp;
        public boolean first;
        public GpuPipeline.Listener listener;

        @Override
        public String toString() {
            return "CameraFrameData{" + width + "x" + height + ", orientation=" + orientation + ", first=" + first + "}";
        }
    }
}
