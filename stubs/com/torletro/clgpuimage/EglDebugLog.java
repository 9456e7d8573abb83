// Stand-in for the makeup SDK's EGL call log (com.torletro.clgpuimage; part of its OpenGL renderer, not rebuilt): it writes each EGL step's outcome to the log, a failure with the EGL error code.
package com.torletro.clgpuimage;

import android.opengl.EGL14;
import android.util.Log;

public final class EglDebugLog {
    private EglDebugLog() {
    }

    public static void logSuccess(String step) {
        Log.d("EglDebugLog", step + " succeeded");
    }

    public static void logFailure(String step) {
        Log.e("EglDebugLog", step + " failed, error=0x" + Integer.toHexString(EGL14.eglGetError()));
    }
}
