// Stand-in for the live engine's skin toner settings (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): a colour and its intensity.
package com.renvivel.perfectlib.fennero.camera;

public final class SkinTonerSettings {
    public final int color;
    public final int intensity;

    public SkinTonerSettings(int color, int intensity) {
        this.color = color;
        this.intensity = intensity;
    }
}
