package com.dorviria.mobile.shoppingv2.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.LiveStreamingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command's following of a link (StartScreen.follow): a live link restarts the app on its home screen and
 * then opens the live room over it, in one hop; the start reaches the room, the last activity started, not the home
 * screen beneath it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private final List<ActivityController<?>> built = new ArrayList<>();

    @Test
    public void aLiveLinkIsFollowedToTheLiveRoom() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/live.momo?liveId=l2002")).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(link, 0);
        assertFalse("no activity takes the live link", found.isEmpty());
        link.setComponent(new ComponentName(app, found.get(0).activityInfo.name));

        Activity reached = StartScreen.follow(app, link, built);
        assertEquals(LiveStreamingActivity.class.getName(), reached.getClass().getName());
    }

    @After
    public void destroyTheActivities() {
        for (ActivityController<?> controller : built) controller.pause().stop().destroy();
        built.clear();
    }
}
