// Stand-in for the makeup SDK's camera frame (com.renvivel.perfectlib, its core not rebuilt): one NV21 preview buffer with its size and rotation, and whether it is the first of a preview.
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.fennero.camera.FrameInput;

public final class CameraFrame {
    public final byte[] data;
    public final int width;
    public final int height;
    public final int orientation;
    public final boolean first;

    public CameraFrame(byte[] data, int width, int height, boolean first) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.orientation = 0;
        this.first = first;
    }

    /** Adds what only this frame knows to the renderer's frame. */
    public void fillFrameData(FrameInput.CameraFrameData frameData) {
        frameData.first = first;
    }
}
