package app.di;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import nb0.s2_2;

public final class CoroutineScopeModule {
    public static final CoroutineScopeModule INSTANCE = new CoroutineScopeModule();

    /**
     * Each call builds a new scope, and nothing in this module cancels it.
     */
    public final CoroutineScope provideCoroutineScope() {
        return CoroutineScopeKt.CoroutineScope(s2_2.b(null, 1, null).plus(nb0.z0_2.a()));
    }
}
