package com.dorviria.mobile.shoppingv2.android.modules.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.feature.clientinfo.ClientInfoErrorType;
import app.feature.clientinfo.OAuthViewModel;
import app.limitbuy3.SessionStore;
import app.session.SessionManager;
import backend.Backend;
import backend.OAuthRoutes;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The OAuth consent flow, started as another app starts it (nothing in the app opens it): signed out, the web login
 * page; once the member signs in there, the consent page with the client's info from the stand-in; agreeing hands
 * the asking app an auth code. Robolectric's WebView runs no script: the test posts the page's form and makes the
 * bridge call that the answer's script makes.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenIdLoginTest {

    private ActivityController<OpenIdActivity> flow;

    @Test
    public void theMemberSignsInAgreesAndTheClientGetsAnAuthCode() throws Exception {
        Backend.forApp();
        await(() -> SessionStore.getOrCreate().getConfig() != null, "the stored user never loaded");
        SessionManager.logout();
        await(() -> !SessionManager.isLoggedIn(), "the member stayed signed in");
        flow = Robolectric.buildActivity(OpenIdActivity.class, request("leafbooks://signin")).setup();
        OpenIdActivity activity = flow.get();

        // Signed out: the web login page, which tells the site the asking client.
        await(() -> shown(activity) instanceof WebLoginFragment, "no login page");
        MomoWebView web = ((WebLoginFragment) shown(activity)).getBinding().browser;
        String login = shadowOf(web).getLastLoadedUrl();
        assertTrue(login, login.contains("/Login"));
        assertTrue(web.getSettings().getUserAgentString().contains("partner-books"));
        String page = fetch(login, "account=0912345678&password=shop1234");
        Matcher call = Pattern.compile("momoShopAppBridge\\.verifyPageInfo\\('([^']*)','([^']*)'\\)").matcher(page);
        assertTrue(page, call.find());
        Object bridge = shadowOf(web).getJavascriptInterface("momoShopAppBridge");
        bridge.getClass().getMethod("verifyPageInfo", String.class, String.class).invoke(bridge, call.group(1), call.group(2));

        // Signed in: the consent page with the client's info and the member's name.
        await(() -> shown(activity) instanceof OpenIdFragment && "Lin Mei".equals(text(activity, R.id.tvMomoName)), "no consent page");
        assertEquals("Leaf Books asks to know who you are at the shop, to sign you in with your shop account", text(activity, R.id.tvDescription));
        assertEquals("Leaf Books's Terms of Service and Privacy Policy", text(activity, R.id.tvTerm));
        assertEquals("Agree and continue", text(activity, R.id.btnConfirm));

        // Agreeing hands the asking app the stand-in's code for this member and client.
        activity.findViewById(R.id.btnConfirm).performClick();
        await(activity::isFinishing, "the flow did not end");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra(OAuthViewModel.EXTRA_NAME_SUCCESS, false));
        assertArrayEquals(new String[] {"partner-books", "3000001"},
                OAuthRoutes.CODES.get(result.getStringExtra(OAuthViewModel.EXTRA_NAME_AUTH_CODE)));
    }

    @Test
    public void aSignedInMemberGoesStraightToConsentAndCancellingHandsBackUserCancelled() throws Exception {
        Backend.forApp();
        await(() -> SessionStore.getOrCreate().getConfig() != null, "the stored user never loaded");
        SessionManager.setToken(Backend.running().signIn("0912345678", "shop1234"));
        SessionManager.setCustNo("3000001");
        SessionManager.setLoggedIn(true);
        await(SessionManager::isLoggedIn, "the member was not signed in");
        flow = Robolectric.buildActivity(OpenIdActivity.class, request("leafbooks://signin")).setup();
        OpenIdActivity activity = flow.get();
        await(() -> "Lin Mei".equals(text(activity, R.id.tvMomoName)), "no consent page");

        activity.findViewById(R.id.btnCancel).performClick();
        await(activity::isFinishing, "the flow did not end");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertFalse(result.getBooleanExtra(OAuthViewModel.EXTRA_NAME_SUCCESS, true));
        assertEquals(ClientInfoErrorType.USER_CANCELLED, result.getStringExtra(OAuthViewModel.EXTRA_NAME_ERROR));
    }

    @Test
    public void aRequestWithoutItsRedirectAddressEndsAtOnceAsInvalid() throws Exception {
        Backend.forApp();
        int calls = Backend.running().calls.size();
        flow = Robolectric.buildActivity(OpenIdActivity.class, request(null)).setup();
        OpenIdActivity activity = flow.get();
        await(activity::isFinishing, "the flow did not end");
        Intent result = shadowOf(activity).getResultIntent();
        assertFalse(result.getBooleanExtra(OAuthViewModel.EXTRA_NAME_SUCCESS, true));
        assertEquals(ClientInfoErrorType.INVALID_REQUEST, result.getStringExtra(OAuthViewModel.EXTRA_NAME_ERROR));
        assertTrue(Backend.running().calls.stream().skip(calls).noneMatch(c -> c.path.contains("oauth2")));
    }

    /** What the asking app sends: its client id and the address its code goes back to. */
    private static Intent request(String redirectUri) {
        return new Intent(ApplicationProvider.getApplicationContext(), OpenIdActivity.class)
                .putExtra(OAuthViewModel.EXTRA_LOGIN_CLIENT_ID, "partner-books")
                .putExtra(OAuthViewModel.EXTRA_LOGIN_REDIRECT_URI, redirectUri);
    }

    /** The session lives in a process-wide store: sign out, so later tests start signed out. */
    @After
    public void signOut() throws InterruptedException {
        if (flow != null) flow.pause().stop().destroy();
        SessionManager.logout();
        await(() -> !SessionManager.isLoggedIn(), "the member stayed signed in");
    }

    private static Fragment shown(OpenIdActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static void await(BooleanSupplier condition, String message) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError(message);
    }

    private static String fetch(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8);
        }
    }
}
