package com.renvivel.perfectlib;

/**
 * Hands one pupil result to the analysis callback when run.
 */
public final class PupilResultFactory implements Runnable {
    public final FenneRo.PupilAnalysisCallback callback;
    public final PupilData pupil;
    public final PupilQualityCheck quality;

    public PupilResultFactory(FenneRo.PupilAnalysisCallback callback, PupilData pupil, PupilQualityCheck quality) {
        this.callback = callback;
        this.pupil = pupil;
        this.quality = quality;
    }

    public static Runnable create(FenneRo.PupilAnalysisCallback callback, PupilData pupil, PupilQualityCheck quality) {
        return new PupilResultFactory(callback, pupil, quality);
    }

    @Override
    public void run() {
        FenneRo.notifyPupilAnalysis(this.callback, this.pupil, this.quality);
    }
}
