/*
 * Wraps a Cancelables in an RxJava Action so that running the action cancels it.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;

public final class CancelablesAction implements io.reactivex.functions.Action {
    public final Cancelables cancelables;

    public static io.reactivex.functions.Action create(Cancelables cancelables) {
        return new CancelablesAction(cancelables);
    }

    public CancelablesAction(Cancelables cancelables) {
        this.cancelables = cancelables;
    }

    @Override
    public void run() {
        // Each run calls cancel again, because the action keeps no flag of its own.
        this.cancelables.cancel();
    }
}
