package app.makeup.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Dismiss requests of the initializing dialog are ignored; it closes only through its button.
public final class DismissNoOp extends Lambda implements Function0 {

    /**
     * One shared instance serves every call, since the object holds no state.
     */
    public static final DismissNoOp INSTANCE = new DismissNoOp();

    public DismissNoOp() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}
