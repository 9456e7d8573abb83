package app.recycler;

import cb0.Lambda;

import bb0.Function0;

import oa0.Unit;

/**
 * Shared do-nothing callback used as the default onScrolled. invoke always returns Unit.
 */
public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.a;
    }
}
