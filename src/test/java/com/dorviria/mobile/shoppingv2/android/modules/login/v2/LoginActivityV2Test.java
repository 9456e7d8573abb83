package com.dorviria.mobile.shoppingv2.android.modules.login.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.lifecycle.ViewModelProvider;
import app.session.SessionManager;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivity;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.track.TrackActivityV3;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;
import navigation.Navigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/**
 * Login from the start: the home screen's tracking tab, signed out, opens LoginActivityV2, whose web view shows the
 * stand-in's login page. Robolectric's WebView fetches and runs nothing, so the test does what the page does: it
 * posts the form the member fills in and makes the bridge calls that the answer's script makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginActivityV2Test.RecordingWebView.class)
public class LoginActivityV2Test {

    @Test
    public void aWrongPasswordShowsTheErrorAndTheMembersPasswordSignsIn() throws Exception {
        LoginActivityV2 login = openLoginFromHome();
        MomoWebView web = loginWebView(login);

        String page = submit(web, "0912345678", "wrong");
        assertTrue(page.contains("Wrong account or password"));
        idle(20);
        assertFalse(SessionManager.isLoggedIn());
        assertFalse(login.isFinishing());

        // One goods line already on the member's wish list: the signed-in screen shows its count.
        Backend.lines(Backend.running().wishList, Backend.running().list("members").get(0).getAsJsonObject())
                .add(Backend.running().goods("5000101"));
        page = submit(web, "0912345678", "shop1234");
        waitFor(SessionManager::isLoggedIn);
        assertEquals("3000001", SessionManager.getCustNo());
        assertTrue(page.contains(SessionManager.getToken()));
        assertNotNull(Backend.running().tokens.get(SessionManager.getToken()));
        // The count the screen hands on to the app-wide badge (read from its view model: a logout left running by
        // an earlier test can reset the app-wide value at any time).
        LoginActivityViewModel model = new ViewModelProvider(login).get(LoginActivityViewModel.class);
        waitFor(() -> Integer.valueOf(1).equals(model.getWishlistCount().getValue()));

        // The second login: the login screen posts the token to the site; that page reports the member's
        // ck_encust, which completes the login: the back action (the tracking list) opens and login closes.
        MomoWebView second = login.findViewById(R.id.loginWebView);
        RecordingWebView posted = Shadow.extract(second);
        waitFor(() -> posted.postedUrl != null);
        run(second, fetch(posted.postedUrl, new String(posted.postedData, StandardCharsets.UTF_8)));
        idle(10);
        assertTrue(login.isFinishing());
        Intent track = shadowOf(login).getNextStartedActivity();
        assertEquals(TrackActivityV3.class.getName(), track.getComponent().getClassName());
    }

    @Test
    public void aSitePageAskingForLogoutSignsOutHereAndAtTheServer() throws Exception {
        LoginActivityV2 login = openLoginFromHome();
        MomoWebView web = loginWebView(login);
        submit(web, "0912345678", "shop1234");
        waitFor(SessionManager::isLoggedIn);
        String token = SessionManager.getToken();

        // A page of the site asks the app to log out through its bridge (NotifyAppBridge's doLogout).
        run(web, "<script>momoShopAppBridge.notifyApp('doLogout','')</script>");
        waitFor(() -> !SessionManager.isLoggedIn());
        waitFor(() -> !Backend.running().tokens.containsKey(token));
        assertEquals("", SessionManager.getToken());
    }

    /** The session lives in a process-wide store: sign out, as the app's logout does, so later tests start signed out. */
    @After
    public void signOut() throws InterruptedException {
        SessionManager.logout();
        waitFor(() -> !SessionManager.isLoggedIn());
    }

    /** The data file's member signed in from the start (home screen, tracking tab, login page), for other areas' tests; returns the home screen. */
    public static HomeActivityV2 signInFromHome() throws Exception {
        submit(loginWebView(openLoginFromHome()), "0912345678", "shop1234");
        waitFor(SessionManager::isLoggedIn);
        return home;
    }

    private static HomeActivityV2 home;

    @After
    public void destroyTheActivities() {
        destroyTheSignInScreens();
    }

    /** Destroys the screens that openLoginFromHome built, newest first: other areas' tests that sign in from home call it after each test. */
    public static void destroyTheSignInScreens() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
    }

    /** The launcher, home and login screens that openLoginFromHome built. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends org.robolectric.android.controller.ActivityController<?>> T built(T controller) {
        BUILT.add(0, controller);
        return controller;
    }

    /** Launcher, home screen, then the bottom bar's tracking tab (MomoBottomBar: openTrackOrLogin), which sends a signed-out member to login. */
    static LoginActivityV2 openLoginFromHome() throws InterruptedException {
        Backend.forApp();
        LaunchActivity launch = built(Robolectric.buildActivity(LaunchActivity.class)).setup().get();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle(1);
            next = shadowOf(launch).getNextStartedActivity();
        }
        home = built(Robolectric.buildActivity(HomeActivityV2.class, next)).setup().get();
        Navigator.TrackNavigator.instance.openTrackOrLogin(home, false, true);
        idle(5);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull("the tracking tab opened nothing", intent);
        assertEquals(LoginActivityV2.class.getName(), intent.getComponent().getClassName());
        LoginActivityV2 login = built(Robolectric.buildActivity(LoginActivityV2.class, intent)).setup().get();
        idle(10);
        return login;
    }

    /** The login page's web view (LoginFragment's browser), with the page it loaded. */
    static MomoWebView loginWebView(LoginActivityV2 login) {
        LoginFragment fragment = (LoginFragment) login.getSupportFragmentManager()
                .findFragmentByTag(LoginFragment.class.getSimpleName());
        assertNotNull("no login page", fragment);
        MomoWebView web = fragment.getBinding().browser;
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/Login"));
        loginPageUrl = shadowOf(web).getLastLoadedUrl();
        return web;
    }

    /** The login page's address: the browser's blank-page watchdog later loads its own javascript: probes into the view. */
    private static String loginPageUrl;

    /** The member fills in the page's form and sends it; the answer's script calls the app's bridge. */
    private static String submit(MomoWebView web, String account, String password) throws Exception {
        String url = loginPageUrl;
        assertTrue(fetch(url, null).contains("<form"));
        return run(web, fetch(url, "account=" + account + "&password=" + password));
    }

    /** What a page's script does here: its calls of the app's bridge. */
    static String run(MomoWebView web, String page) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("momoShopAppBridge");
        Matcher call = Pattern.compile("momoShopAppBridge\\.(\\w+)\\('([^']*)','([^']*)'\\)").matcher(page);
        while (call.find()) {
            bridge.getClass().getMethod(call.group(1), String.class, String.class).invoke(bridge, call.group(2), call.group(3));
        }
        return page;
    }

    /** Robolectric's WebView drops what is posted to it; this one keeps the last post. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        String postedUrl;
        byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }
    }

    static String fetch(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8);
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) idle(1);
        assertTrue(done.getAsBoolean());
    }

    static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
