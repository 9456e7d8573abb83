package app.di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

public abstract class GsonProvider implements na0.a_2 {
    /**
     * Throws NullPointerException if AppModule returns null.
     */
    public static Gson provide() {
        return (Gson) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGson());
    }
}
