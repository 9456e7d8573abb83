package com.dorviria.mobile.shoppingv2.android.modules.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.auth.otpdisplay.OtpDisplayActivity;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import java.time.Duration;

import app.action.PageType;
import app.core.AppConfig;
import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Per-page update gate: a page that the stand-in says needs a newer version asks to update first; "Later" goes on to it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAskingTest {

    @Test
    public void aPageThatNeedsANewerVersionAsksFirstAndLaterOpensIt() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        ExtraValueResult extra = new ExtraValueResult();
        extra.setOtpCode("731052");
        ActionResult otp = new ActionResult(PageType.AuthenticationOtp.getCode(), "Your code", true, null, null, "", 0L, null);
        otp.setExtraValue(extra);

        // A notification tap for the OTP page (the data file says it needs 5.40.0; the app is 5.39.0).
        Intent asked = opened(new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action", otp));
        assertEquals(UpdateAskingActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals("2", versionOf("74"));

        ActivityController<UpdateAskingActivity> controller = built(Robolectric.buildActivity(UpdateAskingActivity.class, asked)).setup();
        UpdateAskingActivity gate = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        MomoWebView web = gate.findViewById(R.id.webView);
        assertEquals("https://www.shop.example/edm/cmmedm.jsp?npn=1vEJlsRPiy6B&n=1", shadowOf(web).getLastLoadedUrl());
        // A recommended update can be put off.
        assertEquals(View.VISIBLE, gate.findViewById(R.id.btnNextTime).getVisibility());

        gate.findViewById(R.id.btnNextTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(gate).getNextStartedActivity();
        assertNotNull("Later opened nothing", next);
        assertEquals(OtpDisplayActivity.class.getName(), next.getComponent().getClassName());
        ActionResult carried = next.getParcelableExtra("extra_display_otp");
        assertEquals("731052", carried.getExtraValue().getOtpCode());
        assertFalse("the page is still gated", AppConfig.routeMap.containsKey("74"));
    }

    private static String versionOf(String pageType) {
        Object version = AppConfig.routeMap.get(pageType);
        assertNotNull("the check gave no version for page " + pageType, version);
        return ((com.dorviria.mobile.domain.data.model.system.AppUpdateResult.Version) version).getUpdateType();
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
