/*
 * Each call creates a new CoroutineScope that runs on the Default dispatcher under a
 * SupervisorJob. A failing child coroutine therefore does not cancel its siblings or the scope
 * itself.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineScopeModule {
    public static final CoroutineScopeModule INSTANCE = new CoroutineScopeModule();

    public final CoroutineScope provideCoroutineScope() {
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    }
}
