package com.dorviria.mobile.shoppingv2.android.modules.login.v2;

import static com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test.fetch;
import static com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test.idle;
import static com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test.run;
import static com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.session.SessionManager;
import app.webbridge.MomoWebBridge;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.browser.BrowserActivity;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginFragment;
import signin.SignInStandInActivity;
import signin.TwmSignInStandInActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Social sign-in from the start: the login page's LINE, TWM or Facebook button hands the app its command (NotifyAppBridge
 * lineLogin / twmLogin / fbLogin); LineLoginHelper starts the plain sign-in stand-in (stubs/signin), TwmLoginHelper its
 * TWM screen through TwmSignInClient, FacebookLoginHelper the Facebook SDK's login (its result fed as its login screen
 * gives it), and the account and token (TWM's auth code) are posted to the page the button named in the browser, whose
 * answer signs the linked member in; a cancel leaves them signed out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginActivityV2Test.RecordingWebView.class)
public class SocialLoginTest {

    @Test
    public void aLineSignInPostedToTheSiteSignsTheLinkedMemberIn() throws Exception {
        LoginActivityV2 login = LoginActivityV2Test.openLoginFromHome();
        ShadowActivity.IntentForResult started = tapSocialButton(login, "lineLogin", SignInStandInActivity.class);
        assertEquals(2201, started.requestCode);

        Activity signIn = built(Robolectric.buildActivity(SignInStandInActivity.class, started.intent)).setup().get();
        ((EditText) signIn.getWindow().getDecorView().findViewWithTag("account")).setText("Uline3000001");
        signIn.getWindow().getDecorView().findViewWithTag("signIn").performClick();
        shadowOf(login).receiveResult(started.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        idle(5);
        signsInThroughTheSite(login, "line", "userId=Uline3000001&token=line%3AUline3000001%3A");
    }

    @Test
    public void aTwmSignInPostsItsAuthCodeToTheSiteWhichSignsTheLinkedMemberIn() throws Exception {
        LoginActivityV2 login = LoginActivityV2Test.openLoginFromHome();
        ShadowActivity.IntentForResult started = tapSocialButton(login, "twmLogin", TwmSignInStandInActivity.class);
        assertEquals(2202, started.requestCode);

        Activity signIn = built(Robolectric.buildActivity(TwmSignInStandInActivity.class, started.intent)).setup().get();
        ((EditText) signIn.getWindow().getDecorView().findViewWithTag("account")).setText("twm3000001");
        signIn.getWindow().getDecorView().findViewWithTag("signIn").performClick();
        shadowOf(login).receiveResult(started.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        idle(5);
        signsInThroughTheSite(login, "twm", "code=twm%3Atwm3000001%3A");
    }

    @Test
    public void aFacebookSignInThroughItsSdkSignsTheLinkedMemberIn() throws Exception {
        // The SDK starts from its manifest provider, which a phone creates at the start and Robolectric only on demand.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        LoginActivityV2 login = LoginActivityV2Test.openLoginFromHome();
        ShadowActivity.IntentForResult started = tapSocialButton(login, "fbLogin", FacebookActivity.class);

        // Facebook's login screen hands back a token for the account (the SDK's own result form).
        LoginClient.Request request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        assertTrue(request.getPermissions().contains("public_profile"));
        AccessToken token = new AccessToken("facebook:fb3000001:" + UUID.randomUUID(), request.getApplicationId(), "fb3000001",
                request.getPermissions(), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        Intent result = new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle(5);
        assertTrue(login.isFinishing());
        signsInThroughTheSite(login, "facebook", "userId=fb3000001&token=facebook%3Afb3000001%3A");
    }

    /** The browser posts the account and its token (form start) and the (empty) custNo to the page the button named; its answer signs in. */
    private static void signsInThroughTheSite(LoginActivityV2 login, String type, String formStart) throws Exception {
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        BrowserActivity browser = built(Robolectric.buildActivity(BrowserActivity.class, next)).setup().get();
        idle(5);
        MomoWebView web = browser.findViewById(R.id.browser);
        LoginActivityV2Test.RecordingWebView posted = Shadow.extract(web);
        assertTrue(posted.postedUrl, posted.postedUrl.endsWith("/SocialLogin?type=" + type));
        String form = new String(posted.postedData, StandardCharsets.UTF_8);
        assertTrue(form, form.startsWith(formStart));
        assertFalse(SessionManager.isLoggedIn());

        // The site's answer hands the member's new token to the browser's bridge, which signs in.
        run(web, fetch(posted.postedUrl, form));
        waitFor(SessionManager::isLoggedIn);
        waitFor(() -> "3000001".equals(SessionManager.getCustNo()));
        assertNotNull(Backend.running().tokens.get(SessionManager.getToken()));
    }

    @Test
    public void aCancelledLineSignInLeavesTheMemberSignedOut() throws Exception {
        LoginActivityV2 login = LoginActivityV2Test.openLoginFromHome();
        ShadowActivity.IntentForResult started = tapSocialButton(login, "lineLogin", SignInStandInActivity.class);
        Activity signIn = built(Robolectric.buildActivity(SignInStandInActivity.class, started.intent)).setup().get();
        signIn.getWindow().getDecorView().findViewWithTag("cancel").performClick();
        shadowOf(login).receiveResult(started.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        idle(5);

        // The cancel dialog; its button closes the login screen, and no page is posted to.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no cancel dialog", dialog);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2);
        assertTrue(login.isFinishing());
        for (Intent next; (next = shadowOf(login).getNextStartedActivity()) != null; ) {
            assertNotEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        }
        assertFalse(SessionManager.isLoggedIn());
    }

    /** A tap on the login page's button: its script hands the app the command with the page to post the sign-in to. */
    private static ShadowActivity.IntentForResult tapSocialButton(LoginActivityV2 login, String command, Class<?> signIn) throws Exception {
        MomoWebView web = LoginActivityV2Test.loginWebView(login);
        Matcher button = Pattern.compile("notifyApp\\(\"" + command + "\",\"([^\"]+)\"\\)").matcher(fetch(shadowOf(web).getLastLoadedUrl(), null));
        assertTrue("no " + command + " button", button.find());
        ((MomoWebBridge) shadowOf(web).getJavascriptInterface("momoShopAppBridge")).notifyApp(command, button.group(1));
        idle(2);
        // Started for a result: the sign-in (after the login screen itself, which the home screen started so)
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(login).getNextStartedActivityForResult();
            assertNotNull("the button started no sign-in", started);
        } while (!started.intent.getComponent().getClassName().equals(signIn.getName()));
        return started;
    }

    @After
    public void signOut() throws InterruptedException {
        if (FacebookSdk.isInitialized()) LoginManager.getInstance().logOut();
        SessionManager.logout();
        waitFor(() -> !SessionManager.isLoggedIn());
    }

    @After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
        LoginActivityV2Test.destroyTheSignInScreens();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends org.robolectric.android.controller.ActivityController<?>> T built(T controller) {
        BUILT.add(0, controller);
        return controller;
    }
}
