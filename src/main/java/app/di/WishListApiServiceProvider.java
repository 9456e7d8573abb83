/*
 * Static factory that forwards the client and Gson converter factory to provideListApiService,
 * which builds TrackListApi on the alternate app URL. A null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import network.GsonConverterFactory;
import api.service.TrackListApi;

public abstract class WishListApiServiceProvider implements javax.inject.Provider {
    public static TrackListApi provide(OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
        return (TrackListApi) Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideListApiService(okHttpClient, converterFactory));
    }
}
