/*
 * Runs a LINE login and hands the resulting authorization code to a web page. loginWithLine starts
 * the login on the shared LINE service. On success the code goes through startWebLogin to
 * openLoginPage, which wraps the code, the activity and the page settings in a ShareCodeAction and
 * runs it through SafeExecutor. That action finishes the activity and posts the code to the URL in
 * the in-app browser. On error the failure is logged and the activity is closed.
 */
package app.intent;

import android.app.Activity;

import com.dorviria.mobile.domain.data.model.action.WebPageURLResult;

import app.text.SafeExecutor;

import auth.LineLoginService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import locator.ServiceLocator;

import logging.Logger;

/**
 * Helper class for LINE login
 *
 */
public final class LineLoginHelper2 {
    public static final LineLoginHelper2 instance = new LineLoginHelper2();
    /**
     * Resolves to "ecApp:LineLoginHelper2", because instance is created on the line above.
     */
    public static final String logTag =
            "ecApp:" + instance.getClass().getSimpleName();
    public static final LineLoginService loginService = ServiceLocator.getInstance().getLineLoginService();
    public static final int $stable = 8;

    public LineLoginHelper2() {
    }

    public static String getLogTag() {
        return logTag;
    }

    public static void startWebLogin(LineLoginHelper2 helper, Activity activity, String code, String url) {
        helper.openLoginPage(activity, code, url);
    }

    /**
     * Synchronized on the class, so overlapping calls cannot start two logins at once.
     */
    public static synchronized void loginWithLine(final Activity activity, final String url) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(url, "url");
        loginService.login(
                activity,
                new Function1() {
                    public void onSuccess(String authCode) {
                        Intrinsics.checkNotNullParameter(authCode, "authCode");
                        // Logs only that a code arrived, not the code itself.
                        Logger.instance
                                .withTag(getLogTag())
                                .error("authCode received");
                        startWebLogin(instance, activity, authCode, url);
                    }

                    @Override
                    public Object invoke(Object o1) {
                        onSuccess((String) o1);
                        return Unit.INSTANCE;
                    }
                },
                new Function1() {
                    public void onError(String error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                        Logger.instance
                                .withTag(getLogTag())
                                .error("error %s", error);
                        // Closing the activity is the only response here; no message is shown to
                        // the user.
                        activity.finish();
                    }

                    @Override
                    public Object invoke(Object o1) {
                        onError((String) o1);
                        return Unit.INSTANCE;
                    }
                });
    }

    public final void openLoginPage(Activity activity, String code, String url) {
        // The constructor arguments are passed as given; footbar and URL are then set explicitly.
        var webPageURLResult = new WebPageURLResult(null, null, null, 7, null);
        webPageURLResult.setFootbar(true);
        webPageURLResult.setUrl(url);
        SafeExecutor.execute(new ShareCodeAction(code, activity, webPageURLResult));
    }
}
