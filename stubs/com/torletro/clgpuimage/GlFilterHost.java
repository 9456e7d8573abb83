// Stand-in for a shader pass of the makeup SDK's GPU pipeline that holds one uniform (com.torletro.clgpuimage; its OpenGL renderer is not rebuilt): the pass and the location of its uniform.
package com.torletro.clgpuimage;

public class GlFilterHost extends ShaderPass {
    public int uniformLocation;

    public GlFilterHost(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
