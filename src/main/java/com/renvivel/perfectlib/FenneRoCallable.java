package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Defers FenneRo.capturePictureFromCamera until call, so the capture runs on whichever thread
 * executes it. The four flags reach it in the same order they were given to create.
 */
public final class FenneRoCallable implements Callable {
    public final FenneRo cam;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;

    public FenneRoCallable(FenneRo cam, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag) {
        this.cam = cam;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
    }

    public static Callable create(FenneRo cam, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag) {
        return new FenneRoCallable(cam, firstFlag, secondFlag, thirdFlag, fourthFlag);
    }

    @Override
    public Object call() {
        return FenneRo.runCapturePicture(this.cam, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag);
    }
}
