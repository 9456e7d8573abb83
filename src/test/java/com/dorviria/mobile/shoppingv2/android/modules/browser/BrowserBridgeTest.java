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
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** In-app web: an Appweb action from the home screen opens the browser on its page, and the page's bridge call reaches the app and the bottom bar's cart badge (shown on the browser's bar). */
@RunWith(RobolectricTestRunner.class)
public class BrowserBridgeTest {

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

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
        // The bottom bar's cart badge reads the same count, and the browser's bar shows it.
        assertEquals(3, (int) ReadStateHolder.INSTANCE.getReadBadgeFlow().getValue());
        List<String> texts = new ArrayList<>();
        texts(composeRoot(browser.findViewById(R.id.momoBottomBar)).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        assertTrue(String.valueOf(texts), texts.contains("3"));
        AppConfig.cartCountFlow.setValue(0);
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
}
