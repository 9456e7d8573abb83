package com.renvivel.perfectlib;

/**
 * With face effects on, turns the makeup on.
 */
public final class ResetTask implements Runnable {
    public final FenneRo fenneRo;

    public ResetTask(FenneRo fenneRo) {
        this.fenneRo = fenneRo;
    }

    public static Runnable create(FenneRo fenneRo) {
        return new ResetTask(fenneRo);
    }

    @Override
    public void run() {
        FenneRo.enableMakeup(this.fenneRo);
    }
}
