package com.dorviria.mobile.shoppingv2.android.modules.xiaoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import app.webbridge.MomoWebBridge;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.action.PageType;
import app.core.AppConfig;
import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Digital assistant: a Xiaoi action opens the assistant, which checks the service at the stand-in and shows
 * its chat page; leaving (confirmed) ends the conversation the page named. A closed service is refused.
 * A link to one of the assistant's pages opens it in the branch screen.
 */
@RunWith(RobolectricTestRunner.class)
public class XiaoiTest {

    @Test
    public void theAssistantOpensItsChatAndEndsTheConversationOnLeaving() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.Xiaoi.getCode(), "", true, null, null, "", 0L, null));
        Intent next = opened(tap);
        assertEquals(XiaoiActivity.class.getName(), next.getComponent().getClassName());

        XiaoiActivity xiaoi = keep(Robolectric.buildActivity(XiaoiActivity.class, next)).setup().get();
        waitFor(() -> xiaoi.findViewById(R.id.browser) != null);
        MomoWebView web = xiaoi.findViewById(R.id.browser);
        assertNotNull("no chat page", web);
        assertEquals(AppConfig.xiaoiUrl, shadowOf(web).getLastLoadedUrl());

        // The page's script names its conversation through the app's bridge.
        ((MomoWebBridge) shadowOf(web).getJavascriptInterface("momoShopAppBridge")).notifyApp("continueXiaoi", "R-20261215-0001");
        int sent = Backend.running().calls.size();
        xiaoi.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.xiaoi_sureexit), message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(xiaoi.isFinishing());
        // Earlier tests' calls stay listed, and their logouts end "" (no conversation), one maybe landing late: wait for this one.
        waitFor(() -> stopped("R-20261215-0001", sent) != null);
        assertNotNull("the conversation was not ended", stopped("R-20261215-0001", sent));

        // With the service closed, the assistant says so and its button closes the screen.
        Backend.running().data.getAsJsonObject("assistant").addProperty("open", false);
        XiaoiActivity closed = keep(Robolectric.buildActivity(XiaoiActivity.class, next)).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.xiaoi_api_check_content), message(refused));
        assertEquals(null, closed.findViewById(R.id.browser));
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed.isFinishing());
        Backend.running().data.getAsJsonObject("assistant").addProperty("open", true);
    }

    @Test
    public void anAssistantLinkOpensItsPageInTheBranchScreenWhichOpensItsLinksOutside() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        String branch = Backend.running().url() + "/m.shop.example/xiaoiInitial.momo?topic=refund";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("momo.app://open?status=0&goodsUrl=" + Uri.encode(branch)))
                .setClass(app, PassSingleTaskActivityV2.class);
        Intent next = opened(link);
        assertEquals(XiaoiBranchActivity.class.getName(), next.getComponent().getClassName());
        XiaoiBranchActivity page = keep(Robolectric.buildActivity(XiaoiBranchActivity.class, next)).setup().get();
        waitFor(() -> page.findViewById(R.id.browser) != null);
        MomoWebView web = page.findViewById(R.id.browser);
        assertEquals(branch, shadowOf(web).getLastLoadedUrl());

        // A link of the page opens outside.
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.org/help"));
        Intent out = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://www.example.org/help", out.getDataString());
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> c : built) c.pause().stop().destroy();
        built.clear();
    }

    private static final java.util.List<ActivityController<?>> built = new java.util.ArrayList<>();

    private static <T extends android.app.Activity> ActivityController<T> keep(ActivityController<T> c) {
        built.add(c);
        return c;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The latest call, from index from on, that ends the conversation chatId. */
    private static Backend.Call stopped(String chatId, int from) {
        Backend.Call found = null;
        int i = 0;
        for (Backend.Call c : Backend.running().calls) { // a snapshot: calls go on landing meanwhile
            if (i++ >= from && c.path.equals("assistant.shop.example/gateway/openapi/web/chat/stop") && c.param("chatId").equals(chatId)) found = c;
        }
        return found;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The screen that the trampoline opened for the intent, after the start's check. */
    private static Intent opened(Intent intent) throws InterruptedException {
        PassSingleTaskActivityV2 trampoline = keep(Robolectric.buildActivity(PassSingleTaskActivityV2.class, intent)).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(trampoline).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("the trampoline opened nothing", next);
        return next;
    }
}
