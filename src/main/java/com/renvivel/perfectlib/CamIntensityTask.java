/*
 * Runnable that captures a FenneRo and a float intensity, then passes both unchanged to the static
 * FenneRo.applyFilterIntensity when run.
 */
package com.renvivel.perfectlib;

public final class CamIntensityTask implements Runnable {
    public final FenneRo fenneRo;
    /**
     * Stored exactly as given, with no range check or clamping in this class.
     */
    public final float     intensity;

    public CamIntensityTask(FenneRo fenneRo, float f) {
        this.fenneRo = fenneRo;
        this.intensity = f;
    }

    public static Runnable create(FenneRo fenneRo, float f) {
        return new CamIntensityTask(fenneRo, f);
    }

    @Override
    public void run() {
        FenneRo.applyFilterIntensity(this.fenneRo, this.intensity);
    }
}
