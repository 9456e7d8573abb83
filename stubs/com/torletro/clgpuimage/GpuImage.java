// Stand-in for the makeup SDK's GPU image (com.torletro.clgpuimage; its OpenGL renderer is not rebuilt): a pipeline over a surface, as a GL renderer; it keeps the picture and blend settings it is given, and draws nothing.
package com.torletro.clgpuimage;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.View;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GpuImage implements GLSurfaceView.Renderer {
    private final GpuPipeline pipeline;
    private CLMakeupLiveLipStickFilter.BlendMode blendMode;
    private Bitmap image;

    public GpuImage(View surface) {
        pipeline = new GpuPipeline(new GpuImageRenderer(surface));
    }

    /** An offscreen image drawn through the one pass. */
    public static GpuImage create(ShaderPass pass) {
        GpuImage image = new GpuImage(null);
        image.pipeline.setFilter(pass);
        return image;
    }

    public GpuPipeline getPipeline() {
        return pipeline;
    }

    public void configure(CLMakeupLiveLipStickFilter.BlendMode blendMode, boolean flipHorizontal, boolean flipVertical) {
        this.blendMode = blendMode;
    }

    public void setImage(Bitmap image, boolean recycle) {
        this.image = image;
    }

    public void destroy() {
        image = null;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
