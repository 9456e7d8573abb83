/*
 * A zero-argument callback whose invoke runs the empty noOp and returns Unit. The screen preview
 * uses it as the second analytics action.
 */
package app.track;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/* compiled from: AddOrModifyTrackListScreen.kt */
public final class NoOpActionSecond extends Lambda implements Function0 {
    public static final NoOpActionSecond INSTANCE = new NoOpActionSecond();

    public NoOpActionSecond() {
        super(0);
    }

    /**
     * The body is empty, so calling this has no side effects.
     */
    public final void noOp() {
    }

    @Override
    public Object invoke() {
        noOp();
        return Unit.INSTANCE;
    }
}
