package com.dorviria.mobile.shoppingv2.android.modules.zallanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import java.time.Duration;

import app.action.PageType;
import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recycling landing: a RecyclingEDM action reaches the EDM screen, which loads the page it names (or its own when none is named). */
@RunWith(RobolectricTestRunner.class)
public class RecyclingEdmTest {

    @Test
    public void aRecyclingActionOpensTheEdmScreenOnItsPage() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        String page = "https://www.shop.example/edm/cmmedm.jsp?npn=trade-in&n=2";

        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.RecyclingEDM.getCode(), page, true, null, null, "", 0L, null));
        Intent next = opened(tap);
        assertEquals(RecyclingEdmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(page, loadedUrl(next));

        // With no page named, the screen falls back to its own EDM page.
        Intent bare = new Intent(app, RecyclingEdmActivity.class).putExtra("bundle_key_url", "");
        assertEquals("https://www.shop.example/edm/cmmedm.jsp?npn=1vEI6UFxlTfO&n=1", loadedUrl(bare));
    }

    private static String loadedUrl(Intent intent) {
        RecyclingEdmActivity edm = built(Robolectric.buildActivity(RecyclingEdmActivity.class, intent)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(app().getString(R.string.recycling_edm_title), edm.titleState.getValue());
        MomoWebView web = edm.findViewById(R.id.webview);
        assertNotNull(web);
        return shadowOf(web).getLastLoadedUrl();
    }

    private static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** The screen that the trampoline opened for the intent, after the start's check. */
    private static Intent opened(Intent intent) throws InterruptedException {
        PassSingleTaskActivityV2 trampoline = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, intent)).setup().get();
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
