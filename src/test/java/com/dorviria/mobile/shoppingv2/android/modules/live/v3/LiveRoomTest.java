package com.dorviria.mobile.shoppingv2.android.modules.live.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;
import app.goods.StreamingCoreProvider;
import app.hotsale2.LiveStreamingFragment;
import app.livestream.LiveStreamingPagerAdapter;
import backend.Backend;
import com.dorviria.mobile.shoppingv2.android.app.ShareSheetClickBroadcastReceiver;
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment;
import com.dorviria.mobile.shoppingv2.android.live.player.TencentLivePlayer;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LiveShareParams;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LiveStreamingPageParams;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import dagger.hilt.android.EntryPointAccessors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.util.ReflectionHelpers;

/**
 * The live room: a live link, through PassSingleTaskActivityV2 and the app's router, opens LiveStreamingActivity on the
 * stand-in's lives on air; its page plays the live's stream once the streaming project's Firestore says it is pushed,
 * and the live term asks to be accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @Test
    public void aLiveLinkOpensTheLiveRoom() throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        Uri link = Uri.parse("https://m.shop.example/live.momo?liveId=l2002");
        Activity pass = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, new Intent(Intent.ACTION_VIEW, link))).setup().get();
        // A live link restarts the app on its home screen, then opens the live room in its own task.
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(pass).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(LiveStreamingActivity.class.getName())) next = started;
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("the link opened no live room", next);
        LiveStreamingActivity room = built(Robolectric.buildActivity(LiveStreamingActivity.class, next)).setup().get();
        V2TXLivePlayerImpl player = null;
        for (int i = 0; i < 300 && (player == null || player.getUrl() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Object core = EntryPointAccessors.fromActivity(room, StreamingCoreProvider.class).getStreamingCore();
            Object live = ReflectionHelpers.getField(core, "player");
            if (live instanceof TencentLivePlayer) player = (V2TXLivePlayerImpl) ((TencentLivePlayer) live).getPlayer();
        }
        // The pager swipes through the lives on air (getliveIDs), opened on the link's.
        LiveStreamingPagerAdapter pages = (LiveStreamingPagerAdapter) room.binding.livePager.getAdapter();
        assertNotNull("the live room shows no lives", pages);
        assertEquals(List.of("l2002"), pages.params.getIds());
        assertEquals(0, room.binding.livePager.getCurrentItem());
        List<Fragment> shown = room.getSupportFragmentManager().getFragments();
        // (the term dialog may be added before or after the pager's page, as their loads end)
        assertTrue(shown.toString(), shown.stream().anyMatch(f -> f instanceof LiveStreamingFragment));
        // Its stream is pushed: the page's player plays the live's source stream.
        assertNotNull("the live page plays nothing", player);
        assertEquals("https://livestream-source.shop.example/live/l2002.flv", player.getUrl());
        // The live term not accepted yet shows over the room.
        assertTrue(shown.toString(), shown.stream().anyMatch(f -> f instanceof CustomInfoDialogFragment));
        // Sharing the live (LiveShareParams, as the page's detail view model posts them; it stays out of the build)
        // opens the share sheet, whose pick hands the share's page params to the share-sheet return.
        LiveStreamingPageParams shared = navigation.Navigator.LiveNavigator.instance.createLiveParams("l2002", false, 0, "", "3000001");
        new ViewModelProvider(room).get(LiveStreamingViewModel.class).getShareParams().setValue(new LiveShareParams("Watch l2002", shared));
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(room).getNextStartedActivity();
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) chooser = shadowOf(room).getNextStartedActivity();
        assertNotNull("sharing opened no share sheet", chooser);
        // (the pick's sender: EXTRA_CHOSEN_COMPONENT_INTENT_SENDER, under its newer key on the host's SDK)
        RoboIntentSender picked = null;
        for (String key : chooser.getExtras().keySet()) {
            if (chooser.getExtras().get(key) instanceof RoboIntentSender) picked = (RoboIntentSender) chooser.getExtras().get(key);
        }
        assertNotNull("the share sheet hands its pick to nothing", picked);
        Intent back = shadowOf(picked.getPendingIntent()).getSavedIntent();
        assertEquals(ShareSheetClickBroadcastReceiver.class.getName(), back.getComponent().getClassName());
        assertEquals(shared, back.getParcelableExtra("live_page_params"));
    }

    @Test
    public void theLiveOpenedInPipModeShowsOnlyItsPipPage() {
        Context app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Backend.forApp();
        navigation.Navigator.LiveNavigator.instance.openLiveInPipMode(app, "l2002", null, 0);
        Intent next = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertNotNull("openLiveInPipMode opened nothing", next);
        LiveStreamingActivity room = built(Robolectric.buildActivity(LiveStreamingActivity.class, next)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Fragment pip = room.getSupportFragmentManager().findFragmentByTag(LiveStreamingPipFragment.TAG);
        assertTrue(String.valueOf(pip), pip instanceof LiveStreamingPipFragment);
        assertEquals("l2002", ((LiveStreamingPipFragment) pip).getPageParams().getLiveId());
        assertEquals(0, ((LiveStreamingPipFragment) pip).getPageParams().getOrientation());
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
