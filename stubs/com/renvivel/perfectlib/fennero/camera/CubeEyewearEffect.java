// Stand-in for the live engine's cube-mapped eyewear effect (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): the textures by name and the filter's parameters it is made of.
package com.renvivel.perfectlib.fennero.camera;

import com.torletro.clgpuimage.CLMakeupLiveCubeEyewearFilter;

import java.util.Map;

public final class CubeEyewearEffect {
    public final Map textures;
    public final CLMakeupLiveCubeEyewearFilter.EyewearParams params;

    public CubeEyewearEffect(Map textures, CLMakeupLiveCubeEyewearFilter.EyewearParams params) {
        this.textures = textures;
        this.params = params;
    }
}
