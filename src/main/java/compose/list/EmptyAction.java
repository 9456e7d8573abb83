package compose.list;

import bb0.Function0;

import cb0.Lambda;

import oa0.Unit;

/**
 * Shared no-op default for an omitted onClick. Reusing one instance keeps the argument unchanged
 * between calls.
 */
public final class EmptyAction extends Lambda implements Function0<Unit> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    public final void perform() {
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.a;
    }
}
