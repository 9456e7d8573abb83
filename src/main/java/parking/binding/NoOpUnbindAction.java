package parking.binding;

import bb0.Function0;

import cb0.Lambda;

import oa0.Unit;

/**
 * Default unbind listener that does nothing and returns Unit; one shared instance.
 */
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
