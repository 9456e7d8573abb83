// Stand-in for the makeup SDK's native L*a*b* colour (com.renvivel.perfectlib.fennero.camera, its native engine not rebuilt): the three values that the shade finder compares.
package com.renvivel.perfectlib.fennero.camera;

public final class LabColor {
    public final float l;
    public final float a;
    public final float b;

    public LabColor(float l, float a, float b) {
        this.l = l;
        this.a = a;
        this.b = b;
    }

    /** The CIE76 colour difference (the distance in L*a*b* space) to another colour. */
    public float deltaE(LabColor other) {
        float dl = l - other.l;
        float da = a - other.a;
        float db = b - other.b;
        return (float) Math.sqrt(dl * dl + da * da + db * db);
    }
}
