package com.dorviria.mobile.shoppingv2.android.modules.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.List;

import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The browser with a top bar from the start: a goods link opens the goods page of a goods delivered fast, whose
 * fast-delivery row (under the return notice) opens the browser on the notice page, under a top bar with its title.
 */
@RunWith(RobolectricTestRunner.class)
public class CymeTorBrowserActivityTest {

    @Before
    public void rearmCompose() {
        LaunchActivityTest.rearmComposeDispatcher();
    }

    @Test
    public void theFastDeliveryRowOpensItsPageUnderATopBarWithItsTitle() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        Uri link = Uri.parse("https://m.shop.example/goods.momo?i_code=5000403");
        Activity pass = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, new Intent(Intent.ACTION_VIEW, link))).setup().get();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(pass).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("the link opened nothing", next);
        GoodsDetailActivity page = built(Robolectric.buildActivity(GoodsDetailActivity.class, next)).setup().get();
        RecyclerView rows = page.findViewById(R.id.rvList);
        View fast = null;
        for (int i = 0; i < 500 && fast == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            if (rows.getAdapter() == null) continue;
            rows.scrollToPosition(Math.min(i / 5, Math.max(rows.getAdapter().getItemCount() - 1, 0)));
            for (int c = 0; c < rows.getChildCount(); c++) {
                if (hasTextView(rows.getChildAt(c), "快速到貨說明")) fast = rows.getChildAt(c);
            }
        }
        assertNotNull("no fast-delivery row", fast);
        fast.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertNotNull("the row opened nothing", intent);
        assertEquals(CymeTorBrowserActivity.class.getName(), intent.getComponent().getClassName());

        CymeTorBrowserActivity screen = built(Robolectric.buildActivity(CymeTorBrowserActivity.class, intent)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        MomoWebView web = screen.findViewById(R.id.webView);
        assertEquals("https://m.shop.example/edm/fastDelivery.momo", shadowOf(web).getLastLoadedUrl());
        assertNotNull("the page gets the app's bridge", shadowOf(web).getJavascriptInterface("momoShopAppBridge"));
        RootForTest bar = composeRoot(screen.findViewById(R.id.cymeTor));
        assertTrue("the top bar shows the page's title", hasText(bar.getSemanticsOwner().getUnmergedRootSemanticsNode(), "Fast delivery"));
    }

    private static boolean hasTextView(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasTextView(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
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
