/*
 * Shared callback that NavigateToCategory passes to c; invoke calls c(true) on its u_2 argument
 * and returns Unit.a.
 */
package push.ui;

import cb0.Lambda;

import h5.u_2;

import bb0.Function1;

import oa0.Unit;

public final class PopUpToInclusive extends Lambda implements Function1 {
    public static final PopUpToInclusive INSTANCE = new PopUpToInclusive();

    public PopUpToInclusive() {
        super(1);
    }

    public final void invoke(u_2 popUpTo) {
        popUpTo.c(true);
    }

    @Override // bb0.Function1
    public Object invoke(Object obj) {
        invoke((u_2) obj);
        return Unit.a;
    }
}
