/*
 * Static factory returning the shared Gson held by ApiServices, via AppModule, after a non-null
 * check.
 */
package app.di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

public abstract class GsonProvider implements javax.inject.Provider {
    public static Gson provide() {
        return (Gson) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGson());
    }
}
