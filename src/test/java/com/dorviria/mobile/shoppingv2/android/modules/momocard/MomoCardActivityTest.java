package com.dorviria.mobile.shoppingv2.android.modules.momocard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Card application from the start: a momoCard.momo link, through PassSingleTaskActivityV2 and the app's router, opens
 * MomoCardActivity on the card page; the page's form handed over (the bridge's postData, as its script does) opens the
 * partner bank's page with the application, and that page's goPage brings the card page back on the link it names.
 */
@RunWith(RobolectricTestRunner.class)
public class MomoCardActivityTest {

    @Test
    public void theCardFormGoesToTheBankAndBack() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        String link = "https://m.shop.example/momoCard.momo";
        Activity pass = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)))).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            idle();
            next = shadowOf(pass).getNextStartedActivity();
        }
        assertNotNull("the link opened nothing", next);
        assertEquals(MomoCardActivity.class.getName(), next.getComponent().getClassName());
        MomoCardActivity card = built(Robolectric.buildActivity(MomoCardActivity.class, next)).setup().get();
        idle();

        MomoWebView cardPage = card.findViewById(R.id.momopage_webView);
        String cardUrl = shadowOf(cardPage).getLastLoadedUrl();
        assertEquals(link, cardUrl);
        // The member fills in the form; its script hands it to the bank's page named in the page (the site's host is
        // the stand-in's, as the app's base URLs are).
        Matcher post = Pattern.compile("postData\\('([^']*)'").matcher(fetch(cardUrl.replace("https://", Backend.running().url() + "/")));
        assertTrue(post.find());
        String form = "{\"name\":\"Lin Mei\",\"idNo\":\"A123456789\"}";
        bridge(cardPage).getClass().getMethod("postData", String.class, String.class).invoke(bridge(cardPage), post.group(1), form);
        waitFor(() -> card.findViewById(R.id.fubonpage_webView) != null);

        MomoWebView bankPage = card.findViewById(R.id.fubonpage_webView);
        String bankUrl = shadowOf(bankPage).getLastLoadedUrl();
        assertEquals(post.group(1) + "?data=" + URLEncoder.encode(form, "UTF-8"), bankUrl);
        String answer = fetch(bankUrl);
        Matcher application = Pattern.compile("Application (CA\\w+) for Lin Mei").matcher(answer);
        assertTrue(answer, application.find());

        // The bank page's Done button: its goPage brings the card page back on the link it names.
        Matcher back = Pattern.compile("goPage\\('([^']*)'\\)").matcher(answer);
        assertTrue(back.find());
        bridge(bankPage).getClass().getMethod("goPage", String.class).invoke(bridge(bankPage), back.group(1));
        waitFor(() -> card.findViewById(R.id.fubonpage_webView) == null && card.findViewById(R.id.momopage_webView) != null);
        MomoWebView cardAgain = card.findViewById(R.id.momopage_webView);
        assertTrue(shadowOf(cardAgain).getLastLoadedUrl().endsWith("/momoCard.momo?applied=" + application.group(1)));
    }

    private static Object bridge(MomoWebView web) {
        return shadowOf(web).getJavascriptInterface("momoShopAppBridge");
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) idle();
        assertTrue(done.getAsBoolean());
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    @org.junit.After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends org.robolectric.android.controller.ActivityController<?>> T built(T controller) {
        BUILT.add(0, controller);
        return controller;
    }
}
