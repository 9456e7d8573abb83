package com.dorviria.mobile.shoppingv2.android.modules.asiayo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import app.action.PageType;
import app.core.AppConfig;
import backend.Backend;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Travel booking: an AsiaYo action from the home screen opens AsiaYoActivity, whose browser loads the page it names. */
@RunWith(RobolectricTestRunner.class)
public class AsiaYoActivityTest {

    @Test
    public void anAsiaYoActionOpensTheTravelPage() {
        Backend.forApp();
        HomeActivityV2 home = built(Robolectric.buildActivity(HomeActivityV2.class)).setup().get();
        String page = AppConfig.mobileHomeUrl + "travel/asiayo.html";
        ActionResult action = new ActionResult();
        action.setType(PageType.AsiaYo.getCode());
        action.setValue(page);
        PageType.Companion.handleAction(home, action, false, "", null, null);
        idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the action opened nothing", next);
        assertEquals(AsiaYoActivity.class.getName(), next.getComponent().getClassName());
        AsiaYoActivity travel = built(Robolectric.buildActivity(AsiaYoActivity.class, next)).setup().get();
        idle();
        WebView web = travel.findViewById(R.id.browser);
        assertNotNull("no browser", web);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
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
