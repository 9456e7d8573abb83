package com.dorviria.mobile.shoppingv2.android.modules.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.List;

import app.core.AppConfig;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The browser with a top bar: nothing in the code opens it yet, so it is started as the system would, with the link Navigator hands it. */
@RunWith(RobolectricTestRunner.class)
public class CymeTorBrowserActivityTest {

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @Test
    public void itLoadsTheLinkUnderATopBarWithItsTitle() {
        Backend.forApp();
        String page = AppConfig.mobileHomeUrl + "promo/autumn.html";
        WebPageURLResult link = new WebPageURLResult();
        link.setUrl(page);
        link.setTitle("Autumn picks");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CymeTorBrowserActivity.class)
                .putExtra("url_result", link);
        CymeTorBrowserActivity screen = built(Robolectric.buildActivity(CymeTorBrowserActivity.class, intent)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        MomoWebView web = screen.findViewById(R.id.webView);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertNotNull("the page gets the app's bridge", shadowOf(web).getJavascriptInterface("momoShopAppBridge"));
        RootForTest bar = composeRoot(screen.findViewById(R.id.cymeTor));
        assertTrue("the top bar shows the link's title", hasText(bar.getSemanticsOwner().getUnmergedRootSemanticsNode(), "Autumn picks"));
    }

    private static boolean hasText(SemanticsNode node, String text) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) for (AnnotatedString t : texts) if (t.getText().equals(text)) return true;
        for (SemanticsNode child : node.getChildren()) if (hasText(child, text)) return true;
        return false;
    }

    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RootForTest found = composeRoot(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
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
