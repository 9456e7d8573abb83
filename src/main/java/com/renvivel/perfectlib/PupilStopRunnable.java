package com.renvivel.perfectlib;

/**
 * Brings the renderer's effects back once the pupils are no longer measured.
 */
public final class PupilStopRunnable implements Runnable {
    public final FenneRo fenneRo;

    public PupilStopRunnable(FenneRo fenneRo) {
        this.fenneRo = fenneRo;
    }

    public static Runnable create(FenneRo fenneRo) {
        return new PupilStopRunnable(fenneRo);
    }

    @Override
    public void run() {
        FenneRo.resetRendererEffects(this.fenneRo);
    }
}
