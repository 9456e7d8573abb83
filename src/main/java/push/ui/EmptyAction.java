/*
 * Shared no-argument callback: invoke runs the empty run() and returns Unit.a, and PushMainKt
 * substitutes INSTANCE for an omitted onAction.
 */
package push.ui;

import cb0.Lambda;

import bb0.Function0;

import oa0.Unit;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    public final void run() {}

    @Override // bb0.Function0
    public Object invoke() {
        run();
        return Unit.a;
    }
}
