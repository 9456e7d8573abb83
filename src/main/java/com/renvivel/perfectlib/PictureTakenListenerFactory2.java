/*
 * Adapter for HandCam.OnPictureTakenListener that forwards each Bitmap it receives directly to the
 * captured EffectApplier's onPictureTaken, adding no work of its own.
 */
package com.renvivel.perfectlib;

public final class PictureTakenListenerFactory2 implements HandCam.OnPictureTakenListener {
    /**
     * Must not be null, or the first picture delivery throws.
     */
    public final EffectApplier applier;

    public PictureTakenListenerFactory2(EffectApplier effectApplier) {
        this.applier = effectApplier;
    }

    public static HandCam.OnPictureTakenListener create(EffectApplier effectApplier) {
        return new PictureTakenListenerFactory2(effectApplier);
    }

    @Override
    public void onPictureTaken(android.graphics.Bitmap picture) {
        applier.onPictureTaken(picture);
    }
}
