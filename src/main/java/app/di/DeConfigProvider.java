/*
 * Supplies the Gson converter factory from ApiServiceModule.provideGsonConverterFactory, which
 * takes no inputs, and throws if the factory is null.
 */
package app.di;

public abstract class DeConfigProvider implements javax.inject.Provider {

    public static network.GsonConverterFactory provideDeConfig() {
        return (network.GsonConverterFactory) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideGsonConverterFactory());
    }
}
