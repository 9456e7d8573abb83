package app.intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Result listener that does nothing.
 *
 * Used as the default listener when no callback is given.
 */
public final class NoOpResultListener extends Lambda<Unit> implements Function0<Unit> {

    /** Singleton instance. */
    public static final NoOpResultListener instance = new NoOpResultListener();

    public NoOpResultListener() {
        // Arity 0, matching Function0.
        super(0);
    }

    public final void perform() {}

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
