package app.webbridge;

import android.view.View;

import app.intent.AppLinkLauncher;
import app.intent.ServerEnvironment;

/**
 * Values the web pages read from the WebView's user agent: which server environment the app talks
 * to, and which outside apps can take over a payment or sign-in.
 */
public final class UrlRouter {
    private UrlRouter() {
    }

    /**
     * The environment tag the pages expect: "66" and "99" for the two test servers, the APPn name
     * for the APPn servers, and "" for any other environment (release included).
     */
    public static String getMonet() {
        ServerEnvironment environment = ServerEnvironment.getCurrent();
        switch (environment) {
            case Ver66_50:
                return "66";
            case Ver99_22:
                return "99";
            case APP1:
            case APP2:
            case APP3:
            case APP4:
            case APP5:
                return environment.name();
            default:
                return "";
        }
    }

    /**
     * Whether the telecom account sign-in can be offered. Its SDK is not part of this build, so
     * the pages are told it is not available.
     */
    public static boolean isTwm(View view) {
        return false;
    }

    public static boolean isLinePay(View view) {
        return AppLinkLauncher.isLineInstalled(view.getContext());
    }

    public static boolean isJkoPay(View view) {
        return AppLinkLauncher.isJkosInstalled(view.getContext());
    }

    public static boolean isEasyWallet(View view) {
        return AppLinkLauncher.isEasyWalletInstalled(view.getContext());
    }
}
