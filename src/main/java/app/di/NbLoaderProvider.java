package app.di;

public abstract class NbLoaderProvider implements javax.inject.Provider {

    /**
     * Hands out the coroutine scope from CoroutineScopeModule, cast to kotlinx.coroutines.CoroutineScope.
     */
    public static kotlinx.coroutines.CoroutineScope provideNbLoader() {
        return (kotlinx.coroutines.CoroutineScope) dagger.internal.Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideCoroutineScope());
    }
}
