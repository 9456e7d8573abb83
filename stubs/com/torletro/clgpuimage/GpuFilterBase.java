// Stand-in for the base filter of the makeup SDK's GPU pipeline (com.torletro.clgpuimage; its OpenGL renderer is not rebuilt): a step of the pipeline that is set up, sized, drawn and destroyed; here it keeps its output size and draws nothing.
package com.torletro.clgpuimage;

import java.nio.FloatBuffer;

public class GpuFilterBase {
    private int outputWidth;
    private int outputHeight;

    public void onInit() {
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
    }

    public void onDestroy() {
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }
}
