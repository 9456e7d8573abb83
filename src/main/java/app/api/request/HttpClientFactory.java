package app.api.request;

import java.util.concurrent.TimeUnit;

import app.net.HttpsEnforcingInterceptor;

import network.AppHeadersInterceptor;
import network.UserAgentInterceptor;

import okhttp3.OkHttpClient;

/**
 * OkHttp clients for the Retrofit services that ApiServices builds. The app's own hosts get the
 * app headers (device, session, version and the composed user agent); third-party hosts get only
 * the WebView user agent. Every request is checked for HTTPS.
 */
public final class HttpClientFactory {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    private HttpClientFactory() {
    }

    /**
     * @param appHost        true for the app's own hosts, false for third-party ones
     * @param timeoutSeconds connect, read and write timeout, in seconds
     */
    public final OkHttpClient.Builder createBuilder(boolean appHost, long timeoutSeconds) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        if (appHost) {
            builder.addInterceptor(new AppHeadersInterceptor());
        } else {
            builder.addInterceptor(new UserAgentInterceptor());
        }
        builder.addInterceptor(new HttpsEnforcingInterceptor());
        return builder;
    }
}
