/*
 * Full-screen YouTube player that receives a PlayerStatus in "bundle_player_status" and reports
 * back how it was left. initViews builds the YoutubePlayerController on framePlayer and wires the
 * close, exit-fullscreen and end-of-video handling. onStart then plays the status passed in, or
 * finishes if it is missing or has an empty URL. Back and close both stop the player with result
 * 0, while exit-fullscreen returns result 1 with the player's current status. Reaching the end
 * finishes without setting a result.
 */
package com.dorviria.mobile.shoppingv2.android.modules.vod;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.util.PlayerStatus;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.core.AppConfig;
import live.LiveStreamingHelper;
import videoplayer.VideoPlayer;
import videoplayer.YoutubePlayerController;

public final class YouTubeActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion();
    public static final int $stable;

    public VideoPlayer playerHelper;

    public static final class Companion {
        public Companion() {
        }
    }

    static {
        $stable = 8;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_player_youtube);

        // Creates playerHelper in onCreate, which runs before onStart dereferences it.
        initViews();

        // 返回鍵時取消播放並關閉
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                cancelAndFinish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = getIntent();
        // Because this runs in onStart, the status from the intent is played again each time the
        // activity becomes visible.
        PlayerStatus playerStatus = intent != null ? (PlayerStatus) intent.getParcelableExtra("bundle_player_status") : null;
        if (playerStatus == null || playerStatus.getUrl().length() == 0) {
            finish();
            return;
        }
        VideoPlayer videoPlayer = this.playerHelper;
        videoPlayer.play(playerStatus);

        // 旗標開啟時關閉畫中畫
        if ((Boolean) AppConfig.isRefreshingFlow.getValue()) {
            LiveStreamingHelper.closePip(YouTubeActivity.this);
        }

    }

    public final void cancelAndFinish() {
        // Result 0 is RESULT_CANCELED, shared by the back key and the close icon.
        setResult(0);
        VideoPlayer videoPlayer = this.playerHelper;
        videoPlayer.stop();
        finish();
    }

    public final void initViews() {
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(R.id.framePlayer);
        this.playerHelper = new YoutubePlayerController(youTubePlayerView);
        // Lets the player view receive this activity's lifecycle events.
        getLifecycle().addObserver(youTubePlayerView);
        ((ImageView) findViewById(R.id.ivClose)).setOnClickListener(view -> onCloseClicked(this, view));
        ((ImageView) findViewById(R.id.ivExitFullscreen)).setOnClickListener(view -> onExitFullscreenClicked(this, view));
        VideoPlayer videoPlayer = this.playerHelper;
        videoPlayer.setListener(new VideoPlayer.PlayerListener() {
            @Override
            public void onEnded() {
                YouTubeActivity.this.finish();
            }

            @Override
            public void onPlaying() {
            }
        });
    }

    public static final void onCloseClicked(YouTubeActivity this$0, View view) {
        this$0.cancelAndFinish();
    }

    public static final void onExitFullscreenClicked(YouTubeActivity this$0, View view) {
        VideoPlayer videoPlayer = this$0.playerHelper;
        Intent intent = new Intent();
        // The status is read before stop and sent back under the same key this activity reads. The
        // result code is 1, RESULT_FIRST_USER, unlike the 0 used by close and back.
        intent.putExtra("bundle_player_status", videoPlayer.getStatus());
        this$0.setResult(1, intent);
        videoPlayer.stop();
        this$0.finish();
    }
}
