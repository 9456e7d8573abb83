/*
 * Wraps a callback so that invoking this Function0 runs the callback only when the flag fixed at
 * construction is true; with false the call just returns Unit.
 */
package compose.list;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ConditionalInvokeAction extends Lambda<Unit> implements Function0<Unit> {

    public final boolean visible;

    public final Function0<Unit> onClick;

    public ConditionalInvokeAction(boolean visible, Function0<Unit> onClick) {
        // Arity zero matches Function0.
        super(0);
        this.visible = visible;
        this.onClick = onClick;
    }

    public final void invokeIfEnabled() {
        if (this.visible) {
            this.onClick.invoke();
        }
    }

    @Override
    public Unit invoke() {
        invokeIfEnabled();
        return Unit.INSTANCE;
    }
}
