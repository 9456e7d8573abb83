/*
 * Callable that defers FlagOwner.computeFlag until call(), using the owner and boolean fixed at
 * construction, so each call repeats the computation with identical arguments.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

public final class FlagCallable implements Callable {
    public final FlagOwner owner;
    public final boolean   flag;

    public FlagCallable(FlagOwner flagOwner, boolean z) {
        this.owner = flagOwner;
        this.flag = z;
    }

    public static Callable create(FlagOwner flagOwner, boolean z) {
        return new FlagCallable(flagOwner, z);
    }

    @Override
    public Object call() {
        return FlagOwner.computeFlag(owner, flag);
    }
}
