package com.dorviria.mobile.shoppingv2.android.modules.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import app.action.PageType;
import app.core.AppConfig;
import app.session.SessionManager;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2Test;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Music: a MyMusic action from the signed-in member's home screen opens MyMusicActivity on the page it names. */
@RunWith(RobolectricTestRunner.class)
public class MyMusicActivityTest {

    @Test
    public void aMyMusicActionOpensTheMusicPage() throws Exception {
        HomeActivityV2 home = LoginActivityV2Test.signInFromHome();
        String page = AppConfig.mobileHomeUrl + "mymusic/index.html";
        ActionResult action = new ActionResult();
        action.setType(PageType.MyMusic.getCode());
        action.setValue(page);
        PageType.Companion.handleAction(home, action, false, "", null, null);
        idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the action opened nothing", next);
        assertEquals(MyMusicActivity.class.getName(), next.getComponent().getClassName());
        MyMusicActivity music = built(Robolectric.buildActivity(MyMusicActivity.class, next)).setup().get();
        idle();
        WebView web = music.findViewById(R.id.webview);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }

    @After
    public void signOut() {
        SessionManager.logout();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
        LoginActivityV2Test.destroyTheSignInScreens();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends org.robolectric.android.controller.ActivityController<?>> T built(T controller) {
        BUILT.add(0, controller);
        return controller;
    }
}
