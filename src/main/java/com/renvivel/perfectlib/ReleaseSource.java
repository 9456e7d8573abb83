package com.renvivel.perfectlib;

/**
 * Releases the FenneRo when called and gives back the log tag.
 */
public final class ReleaseSource implements java.util.concurrent.Callable {
    public final FenneRo fenneRo;

    public ReleaseSource(FenneRo fenneRo) {
        this.fenneRo = fenneRo;
    }

    public static java.util.concurrent.Callable create(FenneRo fenneRo) {
        return new ReleaseSource(fenneRo);
    }

    @Override
    public Object call() {
        return FenneRo.releaseInstance(this.fenneRo);
    }
}
