/*
 * Base for two-pass shader filters that sample neighbouring texels. After init and after each
 * output size change, it writes the texelWidthOffset and texelHeightOffset uniforms into both
 * passes, so the first pass steps horizontally and the second vertically.
 */
package com.torletro.clgpuimage;

import android.opengl.GLES20;

public abstract class TwoPassTexelFilter extends ShaderFilterGroup {
    /**
     * Step sizes in texels, read through the getters when the offsets are computed.
     */
    public float width = 1.0F;
    public float height = 1.0F;

    public TwoPassTexelFilter(String firstVertexShader, String firstFragmentShader, String secondVertexShader, String secondFragmentShader) {
        super(firstVertexShader, firstFragmentShader, secondVertexShader, secondFragmentShader);
    }

    @Override
    public void onOutputSizeChanged(int newWidth, int newHeight) {
        super.onOutputSizeChanged(newWidth, newHeight);
        this.updateTexelOffsets();
    }

    @Override
    public void onInit() {
        super.onInit();
        // The uniform locations come from each pass's program, so the offsets are written after
        // the parent's init has run.
        this.updateTexelOffsets();
    }

    // The first pass only gets a width offset, the second pass only a height offset.
    public void updateTexelOffsets() {
        // Filters at index 0 and 1 must exist and must be ShaderPass instances, otherwise the
        // lookup or the cast fails.
        ShaderPass pass = (ShaderPass)this.getFilters().get(0);
        int widthLocation = GLES20.glGetUniformLocation(pass.getProgram(), "texelWidthOffset");
        int heightLocation = GLES20.glGetUniformLocation(pass.getProgram(), "texelHeightOffset");
        // With width 1.0 and an output width of 720, the first pass gets 1/720, about 0.00139.
        pass.setFloat(widthLocation, this.getWidth() / this.getOutputWidth());
        pass.setFloat(heightLocation, 0.0F);
        pass = (ShaderPass)this.getFilters().get(1);
        widthLocation = GLES20.glGetUniformLocation(pass.getProgram(), "texelWidthOffset");
        heightLocation = GLES20.glGetUniformLocation(pass.getProgram(), "texelHeightOffset");
        pass.setFloat(widthLocation, 0.0F);
        // With height 1.0 and an output height of 1280, the second pass gets 1/1280, about
        // 0.00078.
        pass.setFloat(heightLocation, this.getHeight() / this.getOutputHeight());
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }
}
