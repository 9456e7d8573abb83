/*
 * Adds device, session and build headers to every outgoing OkHttp request, plus a user-agent
 * string built from the app version, server environment, device ID, platform and user token. The
 * constant header values are fixed once in the static block, while the device ID, token, user name
 * and customer number are read from their providers on each request. The composed user agent is
 * logged with the token masked before being attached, and a message ID from MoLog is added last.
 */
package network;

import android.os.Build;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.galsaro.molog.MoLog;

import app.intent.DeviceIdProvider;
import app.intent.ServerEnvironment;
import app.session.SessionManager;

import logging.Logger;

public final class AppHeadersInterceptor implements Interceptor {

    public static final AppHeadersInterceptor.Companion Companion = new Companion(null);
    public static final String device;
    public static final String version;
    public static final String os;
    public static final String platform;

    public AppHeadersInterceptor() {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // newBuilder starts from a copy of the original request, and addHeader appends, so headers
        // already on the request stay alongside these.
        Request.Builder requestBuilder = chain.request().newBuilder();

        requestBuilder.addHeader("device", device);
        requestBuilder.addHeader("md", DeviceIdProvider.getOrCreateDeviceId());
        requestBuilder.addHeader("tio", SessionManager.getToken());
        requestBuilder.addHeader("ru", SessionManager.getUserName());
        requestBuilder.addHeader("rc", SessionManager.getCustNo());
        requestBuilder.addHeader("version", version);
        requestBuilder.addHeader("os", os);
        requestBuilder.addHeader("pf", platform);

        StringBuilder buffer = new StringBuilder();
        buffer.append(" [MOMOSHOP ");
        String versionStr = "version:" + version + ";";
        buffer.append(versionStr);
        ServerEnvironment serverEnvironment = ServerEnvironment.getCurrent();
        // Each known server environment maps to its own monet tag, and any other value writes an
        // empty monet:; entry.
        switch (serverEnvironment) {
            case Ver66_50:
                buffer.append("monet:66;");
                break;
            case Ver99_22:
                buffer.append("monet:99;");
                break;
            case APP1:
                buffer.append("monet:APP1;");
                break;
            case APP2:
                buffer.append("monet:APP2;");
                break;
            case APP3:
                buffer.append("monet:APP3;");
                break;
            case APP4:
                buffer.append("monet:APP4;");
                break;
            case APP5:
                buffer.append("monet:APP5;");
                break;
            default:
                buffer.append("monet:;");
                break;
        }
        buffer.append("device:android;");
        String deviceStr = "deviceID:" + DeviceIdProvider.getOrCreateDeviceId() + ";";
        buffer.append(deviceStr);
        String platformStr = "platform:" + platform + ";";
        buffer.append(platformStr);
        String userToken = "userToken:" + SessionManager.getToken() + ";";
        buffer.append(userToken);
        // With environment Ver99_22 the result reads like [MOMOSHOP
        // version:...;monet:99;device:android;deviceID:...;platform:1;userToken:...; MOMOSHOP]
        // showTB=0, with a leading space.
        buffer.append(" MOMOSHOP] showTB=0");
        // The user token is masked so it does not end up in the log.
        Logger.Companion.log("Set API user agent string: " + buffer.toString().replace(userToken, "userToken:***;"));
        String stringBuilder = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(stringBuilder, "agentBuilder.toString()");
        requestBuilder.addHeader("user-agent", stringBuilder);

        requestBuilder.addHeader("MOMOMSGID",MoLog.INSTANCE.getMsgId());
        return chain.proceed(requestBuilder.build());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    static {
        // Set once at class load: device and platform are fixed codes, and os is the device's SDK
        // level as text.
        device = "2";
        version = String.valueOf("5.39.0");
        os = String.valueOf(Build.VERSION.SDK_INT);
        platform = "1";
    }
}
