/*
 * Defers one effect-apply call. The constructor captures every argument, and call later passes
 * them unchanged and in the same order to FenneRoInternal.applyEffectInternal, then returns its
 * result. The work happens only inside call, so it runs on whichever thread invokes the Callable,
 * and each call repeats it.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

public final class EffectApplyCallable implements Callable {

    public final FenneRoInternal camInternal;
    public final int index;
    public final boolean flag;
    public final List firstList;
    public final List secondList;
    public final int firstValue;
    public final int secondValue;
    public final VtoApplier.FunStickerActionHintCallback hintCallback;

    /**
     * All fields are final, so an instance always replays the same arguments. The two lists are
     * stored by reference, so any change made to them before call runs is seen by
     * applyEffectInternal.
     */
    public EffectApplyCallable(FenneRoInternal camInternal, int index, boolean flag, List firstList, List secondList, int firstValue, int secondValue, VtoApplier.FunStickerActionHintCallback hintCallback) {
        this.camInternal = camInternal;
        this.index = index;
        this.flag = flag;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.hintCallback = hintCallback;
    }

    public static Callable create(FenneRoInternal camInternal, int index, boolean flag, List firstList, List secondList, int firstValue, int secondValue, VtoApplier.FunStickerActionHintCallback hintCallback) {
        return new EffectApplyCallable(camInternal, index, flag, firstList, secondList, firstValue, secondValue, hintCallback);
    }

    @Override
    public Object call() {
        return FenneRoInternal.applyEffectInternal(this.camInternal, this.index, this.flag, this.firstList, this.secondList, this.firstValue, this.secondValue, this.hintCallback);
    }
}
