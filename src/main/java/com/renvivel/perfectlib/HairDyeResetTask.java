package com.renvivel.perfectlib;

/**
 * With hair dye the only effect on, turns the face makeup off.
 */
public final class HairDyeResetTask implements Runnable {
    public final FenneRo fenneRo;

    public HairDyeResetTask(FenneRo fenneRo) {
        this.fenneRo = fenneRo;
    }

    public static Runnable create(FenneRo fenneRo) {
        return new HairDyeResetTask(fenneRo);
    }

    @Override
    public void run() {
        FenneRo.disableMakeup(this.fenneRo);
    }
}
