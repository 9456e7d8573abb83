// Stand-in for the live engine's 3D eyewear effect (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): the lens and frame parameters it is made of.
package com.renvivel.perfectlib.fennero.camera;

import com.torletro.clgpuimage.CLMakeupLive3DFilter;

public final class Real3DEyewearEffect {
    public final CLMakeupLive3DFilter.LensParams lensParams;
    public final CLMakeupLive3DFilter.FrameParams frameParams;

    public Real3DEyewearEffect(CLMakeupLive3DFilter.LensParams lensParams, CLMakeupLive3DFilter.FrameParams frameParams) {
        this.lensParams = lensParams;
        this.frameParams = frameParams;
    }
}
