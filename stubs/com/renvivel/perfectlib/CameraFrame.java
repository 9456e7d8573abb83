// Stand-in for the makeup SDK's camera frame (com.renvivel.perfectlib, its core not rebuilt): one preview buffer with its size.
package com.renvivel.perfectlib;

public final class CameraFrame {
    public final byte[] buffer;
    public final int width;
    public final int height;
    public final boolean first;

    public CameraFrame(byte[] buffer, int width, int height, boolean first) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.first = first;
    }
}
