/*
 * Zero-argument function that does nothing and returns Unit; its shared INSTANCE is the unbind
 * listener a card view starts with.
 */
package parking.binding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpUnbindAction extends Lambda implements Function0 {
    public static final NoOpUnbindAction INSTANCE = new NoOpUnbindAction();

    public NoOpUnbindAction() {
        super(0);
    }

    public final void noOp() {
    }

    @Override
    public Object invoke() {
        noOp();
        return Unit.INSTANCE;
    }
}
