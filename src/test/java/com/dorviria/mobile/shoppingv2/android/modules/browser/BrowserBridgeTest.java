package com.dorviria.mobile.shoppingv2.android.modules.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import app.action.PageType;
import app.core.AppConfig;
import app.webbridge.MomoWebBridge;
import badge.ReadStateHolder;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** In-app web: an Appweb action from the home screen opens the browser on its page, and the page's bridge call reaches the app and the bottom bar's cart badge. */
@RunWith(RobolectricTestRunner.class)
public class BrowserBridgeTest {

    @Test
    public void anAppwebLinkOpensItsPageAndTheBridgeUpdatesTheCartCount() {
        Backend.forApp();
        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class).setup().get();
        String page = AppConfig.mobileHomeUrl + "promo/summer.html";
        ActionResult action = new ActionResult();
        action.setType(PageType.Appweb.getCode());
        action.setValue(page);
        PageType.Companion.handleAction(home, action, false, "", null, null);
        idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the action opened nothing", next);
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, next).setup().get();
        idle();
        MomoWebView web = browser.findViewById(R.id.browser);
        assertNotNull(web);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // Robolectric's WebView runs no script: call the bridge the way the page's script does.
        MomoWebBridge bridge = (MomoWebBridge) shadowOf(web).getJavascriptInterface("momoShopAppBridge");
        bridge.notifyApp("cartCount", "3");
        idle();
        assertEquals(3, AppConfig.cartCountFlow.getValue());
        // The bottom bar's cart badge reads the same count.
        assertEquals(3, (int) ReadStateHolder.INSTANCE.getReadBadgeFlow().getValue());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
