/*
 * A zero-argument function whose invoke does nothing and returns Unit.a. titleTopBar uses its
 * INSTANCE when onBackBtnClick is defaulted.
 */
package cyletor;

import bb0.Function0;

import cb0.Lambda;

import oa0.Unit;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    public final void doNothing() {}

    @Override
    public Object invoke() {
        doNothing();
        return Unit.a;
    }
}
