// Stand-in for the live engine's lipstick effect (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): the profile, colour, shimmer, transparency and gloss a lipstick is drawn with.
package com.renvivel.perfectlib.fennero.camera;

import com.renvivel.perfectlib.jniproxy.UIShimmer;

import app.makeup.effect.MakeupStyleCatalog;

public final class LipStickEffect {
    public final MakeupStyleCatalog.LipstickProfile profile;
    public final int color;
    public final UIShimmer shimmer;
    public final int transparency;
    public int gloss;
    public int glossIntensity;

    public LipStickEffect(MakeupStyleCatalog.LipstickProfile profile, int color, UIShimmer shimmer, int transparency) {
        this.profile = profile;
        this.color = color;
        this.shimmer = shimmer;
        this.transparency = transparency;
    }

    public void setGloss(int gloss, int glossIntensity) {
        this.gloss = gloss;
        this.glossIntensity = glossIntensity;
    }
}
