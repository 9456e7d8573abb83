package app.di;

public abstract class NbLoaderProvider implements na0.a_2 {

    /**
     * Hands out the coroutine scope from CoroutineScopeModule, cast to nb0.l0_2.
     */
    public static nb0.l0_2 provideNbLoader() {
        return (nb0.l0_2) e90.b_2.d(CoroutineScopeModule.INSTANCE.provideCoroutineScope());
    }
}
