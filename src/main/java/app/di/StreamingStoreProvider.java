package app.di;

import dagger.internal.Preconditions;

public abstract class StreamingStoreProvider implements na0.a_2 {
    /**
     * Throws NullPointerException if StreamingModule returns null.
     */
    public static mh.j_2 provide() {
        return (mh.j_2) Preconditions.checkNotNullFromProvides(StreamingModule.INSTANCE.provideStreamingStore());
    }
}
