package com.renvivel.perfectlib;

/**
 * Stops the FenneRo's video recorder.
 */
public final class RecorderStopAction implements io.reactivex.functions.Action {
    public final FenneRo fenneRo;

    public RecorderStopAction(FenneRo fenneRo) {
        this.fenneRo = fenneRo;
    }

    public static io.reactivex.functions.Action create(FenneRo fenneRo) {
        return new RecorderStopAction(fenneRo);
    }

    @Override
    public void run() {
        FenneRo.stopRecorder(this.fenneRo);
    }
}
