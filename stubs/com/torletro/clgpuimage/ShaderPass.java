// Stand-in for one shader pass of the makeup SDK's GPU pipeline (com.torletro.clgpuimage; its OpenGL renderer is not rebuilt): it keeps its shaders and the uniform values set on it, and compiles no program (its program id is 0).
package com.torletro.clgpuimage;

import java.util.HashMap;
import java.util.Map;

public class ShaderPass extends GpuFilterBase {
    public final String vertexShader;
    public final String fragmentShader;
    public final Map<Integer, Float> floats = new HashMap<>();

    public ShaderPass(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public int getProgram() {
        return 0;
    }

    public void setFloat(int location, float value) {
        floats.put(location, value);
    }

    /** Drops the uniforms set; no program was compiled to delete. */
    public void release() {
        floats.clear();
    }
}
