package app.di;

import dagger.internal.Preconditions;

public abstract class CloudStoreProvider implements na0.a_2 {
    /**
     * Throws NullPointerException if AppModule returns null.
     */
    public static mh.j_2 provide() {
        return (mh.j_2) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCloudStore());
    }
}
