// Stand-in for the makeup SDK's camera configuration of its live filter (com.renvivel.perfectlib.fennero.camera; its renderer is not rebuilt): the filter's camera mode.
package com.renvivel.perfectlib.fennero.camera;

public final class CameraConfig {
    /** The live filter's mode for camera frames. */
    public static final int CAMERA_MODE = 0;

    private CameraConfig() {
    }
}
