package com.dorviria.mobile.shoppingv2.android.modules.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.action.PageType;
import app.core.AppConfig;
import app.webbridge.MomoWebBridge;
import badge.ReadStateHolder;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** In-app web: an Appweb action from the home screen opens the browser on its page, and the page's bridge calls reach the app: the bottom bar's cart badge (shown on the browser's bar), a page opened, the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class BrowserBridgeTest {

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @Test
    public void anAppwebLinkOpensItsPageAndTheBridgeUpdatesTheCartCount() {
        Backend.forApp();
        HomeActivityV2 home = built(Robolectric.buildActivity(HomeActivityV2.class)).setup().get();
        String page = AppConfig.mobileHomeUrl + "promo/summer.html";
        ActionResult action = new ActionResult();
        action.setType(PageType.Appweb.getCode());
        action.setValue(page);
        PageType.Companion.handleAction(home, action, false, "", null, null);
        idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the action opened nothing", next);
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        BrowserActivity browser = built(Robolectric.buildActivity(BrowserActivity.class, next)).setup().get();
        idle();
        MomoWebView web = browser.findViewById(R.id.browser);
        assertNotNull(web);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // Robolectric's WebView runs no script: call the bridge the way the page's script does.
        MomoWebBridge bridge = (MomoWebBridge) shadowOf(web).getJavascriptInterface("momoShopAppBridge");
        bridge.notifyApp("cartCount", "3");
        idle();
        assertEquals(3, AppConfig.cartCountFlow.getValue());
        // The bottom bar's cart badge reads the same count, and the browser's bar shows it.
        assertEquals(3, (int) ReadStateHolder.INSTANCE.getReadBadgeFlow().getValue());
        List<String> texts = new ArrayList<>();
        texts(composeRoot(browser.findViewById(R.id.momoBottomBar)).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        assertTrue(String.valueOf(texts), texts.contains("3"));
        AppConfig.cartCountFlow.setValue(0);

        // The page's action call opens the page it names: a goods page (type 11) for its goods code.
        bridge.action(String.valueOf(PageType.GoodsInfo.getCode()), "5000101");
        idle();
        Intent goods = shadowOf(browser).getNextStartedActivity();
        assertNotNull("the action opened nothing", goods);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertTrue(String.valueOf(goods.getExtras()), String.valueOf(goods.getExtras()).contains("5000101"));
        // Its shareUrl call opens the share sheet on the link it hands over.
        bridge.shareUrl("https://m.shop.example/s/summer", "Summer sale");
        idle();
        Intent share = shadowOf(browser).getNextStartedActivity();
        assertNotNull("shareUrl opened nothing", share);
        while (Intent.ACTION_CHOOSER.equals(share.getAction())) share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://m.shop.example/s/summer", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void texts(SemanticsNode node, List<String> found) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) for (AnnotatedString t : text) found.add(t.getText());
        for (SemanticsNode child : node.getChildren()) texts(child, found);
    }

    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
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
