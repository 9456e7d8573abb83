/*
 * Drives a Facebook login and hands its result to a web page. loginWithFacebook registers success
 * and error callbacks on the shared login handler and then starts the permission request; activity
 * results reach the handler through onActivityResult. On success, openWebPage posts the Facebook
 * user id, the token and the session customer number to the given URL in the in-app browser and
 * closes the login activity.
 */
package app.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dorviria.mobile.domain.data.model.action.WebPageURLResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import alarm.ContextUtils;

import app.session.SessionManager;
import app.social.FacebookLoginHandler;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import locator.ServiceLocator;

import logging.Logger;

import navigation.Navigator;

/**
 * Helper class for Facebook login
 *
 */
public final class FacebookLoginHelper {
    public static final FacebookLoginHelper instance = new FacebookLoginHelper();
    public static final FacebookLoginHandler loginManager = ServiceLocator.getComponent().getFacebookLoginHandler();
    public static final int $stable = 8;

    public static void logout() {
        loginManager.logOut();
    }

    /**
     * Synchronized on the class, so two calls cannot register callbacks and start a login at the
     * same time.
     */
    public static synchronized void loginWithFacebook(final Activity activity, final String url) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(url, "url");
        // The callbacks are handed over before logInWithPermissions below, so they are in place
        // when the login reports back.
        loginManager.logInWithCallbacks(new Function2() {
            public final void onSuccess(String userId, String accessToken) {
                Intrinsics.checkNotNullParameter(userId, "userId");
                Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                instance.openWebPage(activity, url, userId, accessToken);
                // Finishes the login activity once the web page has been requested; openWebPage
                // may already have finished the same activity, found from its context.
                activity.finish();
            }

            @Override
            public Object invoke(Object o1, Object o2) {
                onSuccess((String) o1, (String) o2);
                return Unit.INSTANCE;
            }
        }, new Function1() {
            // On failure the user sees a short fixed message and the handler's error text is
            // logged; the activity stays open.
            public final void onError(String exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                Toast.makeText(activity, "Facebook login exception.", Toast.LENGTH_SHORT).show();
                Logger.instance.withTag("FacebookLoginKit").error(exception);
            }

            @Override
            public Object invoke(Object o1) {
                onError((String) o1);
                return Unit.INSTANCE;
            }
        });
        // Only the public_profile permission is requested.
        loginManager.logInWithPermissions(activity, CollectionsKt.listOf("public_profile"));
    }

    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null intent is dropped without reaching the login handler.
        if (intent == null) return;
        loginManager.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * If UTF-8 encoding fails, the stack trace is printed and no page opens.
     */
    public final void openWebPage(Context context, String url, String fbUserId, String fbTokenID) {
        WebPageURLResult webPageURLResult = new WebPageURLResult();
        webPageURLResult.setFootbar(true);
        webPageURLResult.setUrl(url);
        try {
            // Each value is URL-encoded as UTF-8, so a user id "a b" is sent as "userId=a+b"; the
            // body order is userId, token, custNo.
            String postDataString = "userId=" + URLEncoder.encode(fbUserId, "UTF-8") + "&token=" + URLEncoder.encode(fbTokenID, "UTF-8") + "&custNo=" + URLEncoder.encode(SessionManager.getCustNo(), "UTF-8");
            // Closes the activity behind the context, if there is one, before the browser opens.
            Activity findActivity = ContextUtils.findActivity(context);
            if (findActivity != null) {
                findActivity.finish();
            }
            Navigator.WebPageNavigator.instance.openBrowserWithPostData(context,
                    webPageURLResult, postDataString);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
