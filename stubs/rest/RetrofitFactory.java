// Stand-in for the Privobex media SDK's REST factory (the SDK can't be had): a Retrofit on the CMS host over the
// shared client, with the caller's interceptor and, for a signed-in identity, its bearer token.
package rest;

import io.privobex.android.sdk.authentication.identity.Identity;

import network.HttpClientHolder;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory {

    private RetrofitFactory() {
    }

    /** The CMS's REST calls go to restHost; the calls the media service makes don't use the members' host. */
    public static Retrofit newRetrofit(String restHost, String memberHost, Identity identity, Interceptor interceptor) {
        OkHttpClient shared = HttpClientHolder.getClient();
        OkHttpClient.Builder builder = shared != null ? shared.newBuilder() : new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        if (identity != null && !identity.isGuest()) {
            String token = identity.getToken();
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Authorization", "Bearer " + token).build()));
        }
        return new Retrofit.Builder()
                .baseUrl(restHost)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
