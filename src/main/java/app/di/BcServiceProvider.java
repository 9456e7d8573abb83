/*
 * Supplies an OkHttpClient from ApiServiceModule.provideHttpClient, which takes no inputs, and
 * throws if the client is null.
 */
package app.di;

public abstract class BcServiceProvider implements javax.inject.Provider {

    public static okhttp3.OkHttpClient provideBcService() {
        return (okhttp3.OkHttpClient) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideHttpClient());
    }
}
