package com.dorviria.mobile.shoppingv2.android.modules.goods.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Product video: the video zone's full-screen button (GoodsVideoFragment) opens GoodsVideoFullAndPipActivity on the
 * clip (its YouTube player; the host's WebView plays nothing). Full screen keeps landscape and shows the close and
 * picture-in-picture controls; in picture in picture the controls hide and the video pages are told; the goods page
 * taking the video over (sendClosePage) ends it, as does its close button.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsVideoFullAndPipTest {

    @Test
    public void theFullScreenVideoSwitchesToPictureInPictureAndClosesWhenTheGoodsPageTakesOver() {
        Context app = ApplicationProvider.getApplicationContext();
        List<String> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter("action_pip_ready"));

        Intent intent = GoodsVideoFullAndPipActivity.Companion.createIntent(app,
                new GoodsVideoFullAndPipParameter(7L, "M7lc1UVf-VE", 12f, VideoDisplayMode.FullScreen.INSTANCE));
        ActivityController<GoodsVideoFullAndPipActivity> controller =
                built(Robolectric.buildActivity(GoodsVideoFullAndPipActivity.class, intent)).setup();
        GoodsVideoFullAndPipActivity video = controller.get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, video.getRequestedOrientation());
        View close = video.findViewById(R.id.ic_close);
        assertEquals(View.VISIBLE, close.getVisibility());

        // The system moves the page into picture in picture, and back.
        video.onPictureInPictureModeChanged(true, video.getResources().getConfiguration());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, close.getVisibility());
        assertEquals(List.of("action_pip_ready"), heard);
        video.onPictureInPictureModeChanged(false, video.getResources().getConfiguration());
        assertEquals(View.VISIBLE, close.getVisibility());

        GoodsVideoFullAndPipActivity.Companion.sendClosePage(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isFinishing());

        // A page opened without its clip closes at once; the close button ends a playing one.
        GoodsVideoFullAndPipActivity bare = built(Robolectric.buildActivity(GoodsVideoFullAndPipActivity.class,
                new Intent(app, GoodsVideoFullAndPipActivity.class))).setup().get();
        assertTrue(bare.isFinishing());
        GoodsVideoFullAndPipActivity again = built(Robolectric.buildActivity(GoodsVideoFullAndPipActivity.class, intent)).setup().get();
        assertFalse(again.isFinishing());
        again.findViewById(R.id.ic_close).performClick();
        assertTrue(again.isFinishing());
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
