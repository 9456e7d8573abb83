package com.dorviria.mobile.shoppingv2.android.modules.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import alarm.UrlHelper;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.checkout.CheckOutActivity;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;
import com.google.gson.JsonObject;
import navigation.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The cart and check-out: the bottom bar's cart opens the cart page with the member's lines and total; a quantity
 * change and a removal go to the stand-in; the page's check-out link opens CheckOutActivity, whose page offers no
 * Google Pay (the stand-in's payments client is never ready) and takes an order that stays unpaid. Robolectric's
 * WebView fetches nothing: the test fetches each page as the web view would, with its user agent and the site's
 * ck_encust cookie of the signed-in member.
 */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {

    /** The data file's member, whom the site knows by its ck_encust cookie after the login. */
    private static final String MEMBER = "3000001";

    @Test
    public void theCartShowsTheLinesAndTotalsAndItsCheckoutStaysUnpaid() throws Exception {
        Backend.forApp();
        Backend b = Backend.running();
        JsonObject member = b.list("members").get(0).getAsJsonObject();
        // Two lines the buy sheet put in the cart: two air fryers (Black) and one kettle.
        List<JsonObject> lines = Backend.lines(b.cart, member);
        lines.clear(); // what earlier tests in this JVM put in the member's cart
        lines.add(line("5000101", "001", 2));
        lines.add(line("5000102", "001", 1));

        // The bottom bar's cart tab.
        HomeActivityV2 home = built(Robolectric.buildActivity(HomeActivityV2.class)).setup().get();
        Navigator.CartNavigator.openCart(home, false);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CartActivityV2.class.getName(), next.getComponent().getClassName());
        CartActivityV2 cart = built(Robolectric.buildActivity(CartActivityV2.class, next)).setup().get();
        idle(5);
        MomoWebView web = cart.findViewById(R.id.browser);
        assertNotNull(web);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(UrlHelper.INSTANCE.cartUrl(), url);
        String page = fetch(url, web, null);
        assertTrue(page, page.contains("3 items, total 5770"));

        // The page's forms: one air fryer instead of two, then the kettle removed.
        page = fetch(url, web, "line=0&count=1&action=update");
        assertTrue(page, page.contains("2 items, total 3280"));
        assertEquals(2, lines.size());
        page = fetch(url, web, "line=0&count=13&action=update");
        assertTrue(page, page.contains("Only 1 to 12 can be bought."));
        page = fetch(url, web, "line=1&action=remove");
        assertEquals(1, lines.size());
        assertTrue(page, page.contains("1 items, total 2490"));

        // Its check-out link goes to CheckOutActivity (BrowserFragment's link handling).
        String checkoutLink = url.substring(0, url.indexOf("shoppingCart.momo")) + "shoppingCart.momo?cart=1";
        assertTrue(page.contains("shoppingCart.momo?cart=1"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, checkoutLink));
        next = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckOutActivity.class.getName(), next.getComponent().getClassName());
        CheckOutActivity checkout = built(Robolectric.buildActivity(CheckOutActivity.class, next)).setup().get();
        MomoWebView checkoutWeb = checkout.findViewById(R.id.browser);
        assertEquals(checkoutLink, next.getStringExtra("bundle_url"));
        // The payments client answers before the page loads: Google Pay can't be used here.
        waitFor(() -> checkoutWeb.getSettings().getUserAgentString().contains("canUseGooglePay:NO;"));
        String payUrl = checkoutLink.substring(0, checkoutLink.indexOf("shoppingCart.momo")) + "checkOut.momo";
        page = fetch(payUrl, checkoutWeb, null);
        assertTrue(page, page.contains("Google Pay: not available"));
        assertTrue(page, page.contains("1 items, total 2490"));
        page = fetch(payUrl, checkoutWeb, "");
        assertTrue(page, page.contains("Order 1: 2490, unpaid"));
        assertEquals(0, lines.size());
    }

    private static JsonObject line(String code, String type, int count) {
        JsonObject line = new JsonObject();
        line.addProperty("goodsCode", code);
        line.addProperty("goodsTypeCode", type);
        line.addProperty("goodsCount", count);
        return line;
    }

    /** What the web view would get for the URL: a GET, or a POST of the form when one is given. */
    private static String fetch(String url, MomoWebView web, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("User-Agent", web.getSettings().getUserAgentString());
        c.setRequestProperty("Cookie", "ck_encust=" + MEMBER);
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            idle(1);
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void idle(int steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100L * steps));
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
