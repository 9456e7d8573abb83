package com.renvivel.perfectlib;

/**
 * Turns the makeup effect off while the pupils are measured.
 */
public final class PupilStartRunnable implements Runnable {
    public final FenneRo fenneRo;

    public PupilStartRunnable(FenneRo fenneRo) {
        this.fenneRo = fenneRo;
    }

    public static Runnable create(FenneRo fenneRo) {
        return new PupilStartRunnable(fenneRo);
    }

    @Override
    public void run() {
        FenneRo.disableMakeupEffect(this.fenneRo);
    }
}
