package app.makeup.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Dismiss requests of the alert dialog are ignored; it closes only through its confirm button.
public final class ConfirmNoOp extends Lambda implements Function0 {

    /**
     * One shared instance serves every call, since the object holds no state.
     */
    public static final ConfirmNoOp INSTANCE = new ConfirmNoOp();

    public ConfirmNoOp() {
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
