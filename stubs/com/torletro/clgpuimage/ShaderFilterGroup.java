// Stand-in for a two-pass filter of the makeup SDK's GPU pipeline (com.torletro.clgpuimage; its OpenGL renderer is not rebuilt): its two shader passes, set up and sized with it.
package com.torletro.clgpuimage;

import java.util.Arrays;
import java.util.List;

public class ShaderFilterGroup extends GpuFilterBase {
    private final List<ShaderPass> filters;

    public ShaderFilterGroup(String firstVertexShader, String firstFragmentShader, String secondVertexShader, String secondFragmentShader) {
        filters = Arrays.asList(new ShaderPass(firstVertexShader, firstFragmentShader), new ShaderPass(secondVertexShader, secondFragmentShader));
    }

    public List<ShaderPass> getFilters() {
        return filters;
    }

    @Override
    public void onInit() {
        super.onInit();
        for (ShaderPass pass : filters) pass.onInit();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        for (ShaderPass pass : filters) pass.onOutputSizeChanged(width, height);
    }
}
