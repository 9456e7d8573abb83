// Stand-in for the makeup SDK's plugin API of its live renderer (com.renvivel.perfectlib; the renderer is not rebuilt): a GL step the app may put in front of or behind the makeup, with the frames and the face alignment it is given.
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import java.nio.FloatBuffer;

public interface MakeupPlugin {
    void onInit();

    void onOutputSizeChanged(int width, int height);

    void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer);

    void onDestroy();

    void onFrameReady(Bitmap frame);

    void setMetadata(FaceAlignmentData data);

    boolean isEnabled();
}
