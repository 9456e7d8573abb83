package com.renvivel.perfectlib;

/**
 * Turns each raw pupil measure of the renderer into a result for the analysis callback.
 */
public final class PupilCallbackWrapper implements com.renvivel.perfectlib.fennero.camera.CameraRenderer.PupilCallback {
    public final FenneRo.PupilAnalysisCallback callback;

    public PupilCallbackWrapper(FenneRo.PupilAnalysisCallback callback) {
        this.callback = callback;
    }

    public static com.renvivel.perfectlib.fennero.camera.CameraRenderer.PupilCallback create(FenneRo.PupilAnalysisCallback callback) {
        return new PupilCallbackWrapper(callback);
    }

    @Override
    public void onPupil(com.renvivel.perfectlib.fennero.camera.PupilRawData pupil, com.renvivel.perfectlib.fennero.camera.PupilQualityRaw quality) {
        FenneRo.analyzePupils(this.callback, pupil, quality);
    }
}
