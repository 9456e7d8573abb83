package com.dorviria.mobile.shoppingv2.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.LiveStreamingActivity;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LiveStreamingPageParams;
import navigation.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The share-sheet return: the share sheet's broadcast, carrying the live's page params, reopens the live room a second
 * later, once the network reaches the internet; without a validated network it opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetReturnTest {

    @Test
    public void theShareSheetsReturnReopensTheLiveRoomOnceOnline() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        LiveStreamingPageParams params = Navigator.LiveNavigator.instance.createLiveParams("l2002", false, 0, "", "sharer7");
        Intent back = new Intent().setComponent(new ComponentName(app, ShareSheetClickBroadcastReceiver.class))
                .putExtra("live_page_params", params);
        // Connected but not validated: the return opens nothing.
        assertNull(broadcastAndWait(app, back));
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        Intent room = broadcastAndWait(app, back);
        assertNotNull("the share sheet's return opened nothing", room);
        assertEquals(LiveStreamingActivity.class.getName(), room.getComponent().getClassName());
        LiveStreamingPageParams reopened = room.getParcelableExtra("live_page_params");
        assertEquals("l2002", reopened.liveId);
        assertEquals("sharer7", reopened.sharerCustNo);
    }

    private static Intent broadcastAndWait(Application app, Intent intent) throws InterruptedException {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = null;
        for (int i = 0; i < 40 && started == null; i++) {
            Thread.sleep(50);
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }
}
