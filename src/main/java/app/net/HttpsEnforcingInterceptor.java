package app.net;

import com.galsaro.molog.MoLogEventHelper;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that reports requests to MoLog.
 * 
 * This interceptor:
 * 1. Checks if the URL uses HTTPS, and logs non-HTTPS usage
 * 2. Catches, logs and re-throws any exception from the request
 */
public final class HttpsEnforcingInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        
        // Plain HTTP requests are only reported, never blocked; they still proceed below.
        Request request = chain.request();
        
        // Check if the URL uses HTTPS
        if (!request.url().isHttps()) {
            // Log the non-HTTPS URL to MoLog
            MoLogEventHelper.imgError(
                "NotHttpsException",
                "http",
                request.url().toString()
            );
        }
        
        // Any exception, checked or unchecked, is logged with the URL and rethrown unchanged; its
        // message may be null.
        try {
            // Proceed with the request
            return chain.proceed(request);
        } catch (Exception e) {
            // Log the exception along with the URL
            MoLogEventHelper.imgError(
                e.toString(),
                e.getMessage(),
                request.url().toString()
            );
            
            // Re-throw the exception to maintain original error handling
            throw e;
        }
    }
}
