// Stand-in for the makeup SDK's native shimmer parameters (com.renvivel.perfectlib.jniproxy, its native engine not rebuilt): the four values a shimmer is made of.
package com.renvivel.perfectlib.jniproxy;

public final class UIShimmer {
    public final int color;
    public final int intensity;
    public final int granularity;
    public final int density;

    public UIShimmer(int color, int intensity, int granularity, int density) {
        this.color = color;
        this.intensity = intensity;
        this.granularity = granularity;
        this.density = density;
    }

    /** The native object's address; none is made here. */
    public static long getNativeHandle(UIShimmer shimmer) {
        return 0L;
    }
}
