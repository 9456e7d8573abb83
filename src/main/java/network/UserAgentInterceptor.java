/*
 * Sets a user-agent header on each request from the system WebView default user agent, falling
 * back to the http.agent system property and then to the text Android. Non-printable and non-ASCII
 * characters are escaped before the value is attached.
 */
package network;

import android.webkit.WebSettings;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.dorviria.mobile.shoppingv2.android.app.App;

import java.util.Arrays;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder requestBuilder = chain.request().newBuilder();
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(App.Companion.getAppContext());
        } catch (Exception e) {
            // Taken when the WebView lookup throws; System.getProperty returns null if the
            // property is unset.
            userAgent = System.getProperty("http.agent");
        }
        StringBuilder buffer = new StringBuilder();
        if (userAgent != null) {
            int length = userAgent.length();
            for (int i = 0; i < length; ++i) {
                char charAt = userAgent.charAt(i);
                // Characters outside printable ASCII are escaped so the header value stays valid.
                if (Intrinsics.compare(charAt, 31) > 0 && Intrinsics.compare(charAt, 127) < 0) {
                    buffer.append(charAt);
                    continue;
                }
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String format = String.format("\\u%04x", Arrays.copyOf(new Object[]{Integer.valueOf(charAt)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                buffer.append(format);
            }
        } else {
            buffer.append("Android");
        }
        String userAgentSafe = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(userAgentSafe, "sb.toString()");
        // addHeader appends, so a user-agent already on the request is kept next to this one.
        requestBuilder.addHeader("user-agent", userAgentSafe);
        return chain.proceed(requestBuilder.build());
    }

}
