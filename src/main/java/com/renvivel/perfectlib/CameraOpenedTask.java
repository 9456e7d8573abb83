package com.renvivel.perfectlib;

/**
 * Once the camera is open, brings the renderer's filters in line with the effects on.
 */
public final class CameraOpenedTask implements Runnable {
    public final FenneRo fenneRo;

    public CameraOpenedTask(FenneRo fenneRo) {
        this.fenneRo = fenneRo;
    }

    public static Runnable create(FenneRo fenneRo) {
        return new CameraOpenedTask(fenneRo);
    }

    @Override
    public void run() {
        FenneRo.requestFilterRefresh(this.fenneRo);
    }
}
