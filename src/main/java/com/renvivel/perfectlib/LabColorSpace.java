package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/** A colour in the CIE L*a*b* space (ShadeFinderData's skin tone). */
@Keep
@KeepPublicClassMembers
public final class LabColorSpace {
    private final float l;
    private final float a;
    private final float b;

    public LabColorSpace(float l, float a, float b) {
        this.l = l;
        this.a = a;
        this.b = b;
    }

    public float getL() {
        return l;
    }

    public float getA() {
        return a;
    }

    public float getB() {
        return b;
    }
}
