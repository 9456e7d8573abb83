package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.core.AppConfig;
import app.session.SessionManager;
import app.webbridge.MomoWebBridge;
import backend.Backend;
import badge.ReadStateHolder;
import com.dorviria.mobile.shoppingv2.android.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The buy sheet of the goods page: a spec out of stock is refused, a picked spec in stock goes into the signed-in
 * member's cart at the stand-in, and the cart page that the sheet loads in its hidden web view reports the count to
 * the bottom bar's badge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PurchaseDialogCartTest.LastLoadingWebView.class)
public class PurchaseDialogCartTest {

    /** Robolectric's web view, keeping the last one that loaded a URL (the sheet's web view is on no screen). */
    @Implements(WebView.class)
    public static class LastLoadingWebView extends ShadowWebView {
        public static WebView last;
        @RealObject WebView real;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            super.loadUrl(url);
            last = real;
        }
    }

    private ActivityController<GoodsDetailActivity> controller;

    @After
    public void tearDown() throws InterruptedException {
        if (controller != null) controller.pause().stop().destroy();
        SessionManager.logout();
        for (int i = 0; i < 250 && SessionManager.isLoggedIn(); i++) Thread.sleep(20);
        AppConfig.cartCountFlow.setValue(0);
        LastLoadingWebView.last = null;
    }

    @Test
    public void aPickedSpecGoesIntoTheCart() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        Backend backend = Backend.running();
        // The stand-in's cart holds no line of an earlier test of this run; the badge counts none.
        backend.cart.clear();
        AppConfig.cartCountFlow.setValue(0);
        // The data file's member is signed in.
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(backend.signIn("0912345678", "shop1234"));
        SessionManager.setCustNo("3000001");
        // As goods cards and the router open the page.
        GoodsDetailActivity.Companion.start(app, "5000101", "", "", null, null, 0);
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertNotNull(started);
        controller = Robolectric.buildActivity(GoodsDetailActivity.class, started).setup();
        GoodsDetailActivity page = controller.get();
        GoodsDetailFragment fragment = null;
        for (int i = 0; i < 500 && (fragment == null || fragment.purchaseData() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            fragment = page.findGoodsDetailFragment();
        }
        assertNotNull("the goods did not load", fragment.purchaseData());

        // The bottom bar's cart button opens the sheet this way.
        fragment.showPurchaseDialog(PurchaseDialog.PurchaseAction.ADD_TO_CART, "", false);
        // The page's view model first asks the stand-in for the purchase forms, then opens the sheet.
        PurchaseDialog sheet = null;
        for (int i = 0; i < 500 && sheet == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                if (f instanceof PurchaseDialog) sheet = (PurchaseDialog) f;
            }
            if (sheet == null) Thread.sleep(20);
        }
        assertNotNull("no buy sheet", sheet);
        View root = sheet.getDialog().getWindow().getDecorView();
        // The white one has no stock: picked, the sheet offers the restock notice, and its line is refused.
        clickableWithText(root, "White").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, sheet.getPurchaseData().typeSingleIndex);
        assertEquals(View.VISIBLE, root.findViewById(R.id.btnOrderNotice).getVisibility());
        root.findViewById(R.id.btnConfirm).performClick();
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("系統異常，請稍後再試", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.cart.isEmpty());
        View black = clickableWithText(root, "Black");
        assertNotNull("no Black spec in the sheet", black);
        black.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, sheet.getPurchaseData().typeSingleIndex);
        root.findViewById(R.id.btnAddToCart).performClick();
        for (int i = 0; i < 50 && backend.cart.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(1, backend.cart.size());
        JsonObject line = backend.cart.values().iterator().next().get(0);
        assertEquals("5000101", line.get("goodsCode").getAsString());
        assertEquals("001", line.get("goodsTypeCode").getAsString());

        // The sheet loads the cart page that the answer named in a web view of its own.
        for (int i = 0; i < 50 && LastLoadingWebView.last == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        WebView web = LastLoadingWebView.last;
        assertNotNull("the sheet loaded no cart page", web);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppConfig.mobileHomeUrl + "shoppingCart.momo?"));
        // Robolectric's WebView fetches nothing and runs no script: the page is fetched as the web view would (the site
        // knows the member by its ck_encust cookie), and its call to the app's bridge is made as its script makes it.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("Cookie", "ck_encust=3000001");
        String html;
        try (InputStream in = c.getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher call = Pattern.compile("notifyApp\\('cartCount','(\\d+)'\\)").matcher(html);
        assertTrue(html, call.find());
        ((MomoWebBridge) shadowOf(web).getJavascriptInterface("momoShopAppBridge")).notifyApp("cartCount", call.group(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, (int) ReadStateHolder.INSTANCE.getReadBadgeFlow().getValue());
    }

    private static View clickableWithText(View view, String text) {
        List<View> all = new ArrayList<>();
        all.add(view);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            // A spec chip: its name (tvName) in the row that takes the tap.
            if (v instanceof TextView && v.getId() == R.id.tvName && text.contentEquals(((TextView) v).getText())) {
                ViewParent p = v.getParent();
                return p instanceof View ? (View) p : null;
            }
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) all.add(((ViewGroup) v).getChildAt(j));
            }
        }
        return null;
    }
}
