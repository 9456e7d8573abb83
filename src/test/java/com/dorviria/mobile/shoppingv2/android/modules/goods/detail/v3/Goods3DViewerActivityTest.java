package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The 3D model view (its opener, the goods page's 3D button, is a member of the goods page the tree lacks: started
 * as that button would): it loads the model page it is given, and its close button ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class Goods3DViewerActivityTest {

    @Test
    public void loadsTheModelPageAndCloses() {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        String url = Backend.forApp() + "/m.shop.example/goods3d?i_code=5000101";
        Intent intent = new Intent(app, Goods3DViewerActivity.class).putExtra("bundle_url", url);
        Goods3DViewerActivity viewer = built(Robolectric.buildActivity(Goods3DViewerActivity.class, intent)).setup().get();
        WebView web = viewer.findViewById(R.id.wvWeb);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getUseWideViewPort());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(viewer.isFinishing());
        viewer.findViewById(R.id.ivClose).performClick();
        assertTrue(viewer.isFinishing());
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
