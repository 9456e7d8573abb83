package com.dorviria.mobile.shoppingv2.android.modules.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.graphics.SurfaceTexture;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.util.PlayerStatus;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;

import java.time.Duration;

import app.action.PageType;
import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.sprylab.android.widget.TextureVideoView;

/**
 * VOD playback: a PlayVod action opens the player on the clip its nested action names; once prepared, buy opens the goods.
 * The full-screen YouTube player plays the status it is handed and gives back the one it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class VodPlayTest {

    @Test
    public void aPlayVodActionPlaysItsClipAndBuyOpensItsGoods() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        String clip = "https://img.shop.example/vod/5000101.mp4";
        String nested = "{\"actionType\":" + PageType.GoodsInfo.getCode() + ",\"actionValue\":\"5000101\","
                + "\"extraData\":[{\"value2\":\"0227001234\",\"value3\":\"" + clip + "\"}]}";
        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.PlayVod.getCode(), nested, true, null, null, "", 0L, null));
        Intent next = opened(tap);
        assertEquals(VodPlayActivity.class.getName(), next.getComponent().getClassName());

        VodPlayActivity player = built(Robolectric.buildActivity(VodPlayActivity.class, next)).setup().get();
        // The player prepares the clip once its surface is there, as on a phone; the host's media player knows the clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(player, Uri.parse(clip), null), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        assertEquals(View.VISIBLE, player.findViewById(R.id.loading).getVisibility());
        TextureVideoView video = player.findViewById(R.id.video);
        SurfaceTexture surface = new SurfaceTexture(0);
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 720, 405);
        idle();
        assertTrue("the clip is not playing", video.isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.loading).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.btnCall).getVisibility());
        assertTrue("the buy key lies on the back key", player.findViewById(R.id.btnBuy).getTop() >= player.findViewById(R.id.btnBack).getBottom());

        assertTrue("the buy key has no word", ((TextView) player.findViewById(R.id.btnBuy)).length() > 0);
        player.findViewById(R.id.btnBuy).performClick();
        idle();
        Intent goods = shadowOf(player).getNextStartedActivity();
        assertNotNull("buy opened nothing", goods);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("5000101", goods.getStringExtra("bundle_goods_code"));
        assertTrue(player.isFinishing());
        // Robolectric has no EGL for the player to clear its surface with as it is destroyed: the test's surface goes first.
        video.getSurfaceTextureListener().onSurfaceTextureDestroyed(surface);

        // An action that names no clip is refused: a toast, and the player closes.
        Intent empty = new Intent(app, VodPlayActivity.class).putExtra("bundle_action",
                new ActionResult(PageType.GoodsInfo.getCode(), "5000101", true, null, null, "", 0L, null));
        VodPlayActivity refused = built(Robolectric.buildActivity(VodPlayActivity.class, empty)).setup().get();
        assertTrue(refused.isFinishing());
        assertEquals(app.getString(R.string.no_set_link), ShadowToast.getTextOfLatestToast());
    }

    /** Nothing in the app opens the full-screen YouTube player: the test starts it as the system would, with a status. */
    @Test
    public void theFullScreenYouTubePlayerPlaysItsStatusAndHandsBackWhereItGot() {
        // A phone has a system WebView, which the embedded player draws in; Robolectric names none.
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.packageName = "com.google.android.webview";
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        Application app = ApplicationProvider.getApplicationContext();
        Intent start = new Intent(app, YouTubeActivity.class)
                .putExtra("bundle_player_status", new PlayerStatus("https://youtu.be/Ab3dEf9XyZ0", 12));
        ActivityController<YouTubeActivity> controller = Robolectric.buildActivity(YouTubeActivity.class, start).setup();
        YouTubeActivity player = controller.get();
        try {
            // The player starts once the system reports the network; its page then says the IFrame API and player are ready.
            player.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle();
            WebView web = webView(player.findViewById(R.id.framePlayer));
            YouTubePlayerBridge youTube = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
            youTube.sendYouTubeIFrameAPIReady();
            idle();
            youTube.sendReady();
            idle();
            assertEquals("javascript:loadVideo('Ab3dEf9XyZ0', 12.0)", shadowOf(web).getLastLoadedUrl());

            youTube.sendVideoCurrentTime("42.7");
            idle();
            player.findViewById(R.id.ivExitFullscreen).performClick();
            assertTrue(player.isFinishing());
            assertEquals(1, shadowOf(player).getResultCode());
            assertEquals(new PlayerStatus("https://youtu.be/Ab3dEf9XyZ0", 42),
                    shadowOf(player).getResultIntent().getParcelableExtra("bundle_player_status"));

            // Without a status the player closes at once.
            ActivityController<YouTubeActivity> empty =
                    Robolectric.buildActivity(YouTubeActivity.class, new Intent(app, YouTubeActivity.class)).setup();
            assertTrue(empty.get().isFinishing());
            empty.pause().stop().destroy();
        } finally {
            controller.pause().stop().destroy();
        }
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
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
