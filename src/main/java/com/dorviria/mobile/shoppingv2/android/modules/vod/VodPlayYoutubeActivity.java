/*
 * Plays a YouTube video whose id comes from value3 of the first extra-data entry in the intent's
 * ActionResult. Portrait mode also shows product text and a button that navigates with the same
 * ActionResult. onCreate reads the intent first and stops setting up the screen when no id was
 * found. Otherwise it picks the portrait or landscape layout from the display rotation, builds the
 * YoutubePlayerController and logs a page view. The playerReady flag, set by the player listener,
 * decides whether onResume resumes from the player's own status. Any close that goes through
 * finish reports result 1019 when the caller named itself as PassSingleTaskActivityV2.
 */
package com.dorviria.mobile.shoppingv2.android.modules.vod;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import analytics3.AnalyticsTracker;

import app.binding.VodPlayYoutubeBinding;
import app.core.AppConfig;
import app.intent.DeviceUtils;
import app.action.PageType;
import app.text.DimenUtils;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.util.PlayerStatus;

import util.ViewUtils;

import live.LiveStreamingHelper;

import videoplayer.VideoPlayer;
import videoplayer.YoutubePlayerController;

public class VodPlayYoutubeActivity extends AppCompatActivity {

    public VodPlayYoutubeBinding binding;
    public VideoPlayer playerHelper;
    public ActionResult actionResult = null;
    public String videoId;
    /**
     * Set to true on onPlaying and false on onEnded. onResume only resumes when it is true, so a
     * player that has not started playing is not restarted there.
     */
    public boolean playerReady;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = VodPlayYoutubeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 綁定按鈕點擊事件
        binding.btnClose.setOnClickListener(this::onButtonsClick);
        binding.btnGoToInfo.setOnClickListener(this::onButtonsClick);

        readActionFromIntent();
        if (videoId == null) {
            // 資料不完整時已結束 Activity，不再設定畫面
            return;
        }

        // 根據螢幕旋轉調整 UI
        int screenRotaateDegrees = DeviceUtils.getDisplayRotation(this);
        if (screenRotaateDegrees != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && screenRotaateDegrees != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            applyPortraitLayout();
        } else {
            applyLandscapeLayout();
        }

        initPlayer();

        // 記錄頁面瀏覽
        AnalyticsTracker.trackPageView(ViewUtils.getString(this, R.string.eguan_tvlive));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerReady) {
            // Resumes from the player's current status rather than from position 0, which
            // initPlayer uses for the first start.
            playerHelper.play(playerHelper.getStatus());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // 旗標開啟時關閉畫中畫
        if ((Boolean) AppConfig.isRefreshingFlow.getValue()) {
            LiveStreamingHelper.closePip(this);
        }

    }

    public final void initPlayer() {
        if (videoId == null) {
            return;
        }
        //把播放元件轉進去
        playerHelper = new YoutubePlayerController(binding.video);
        // Registers the player view as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(binding.video);
        playerHelper.setListener(new VideoPlayer.PlayerListener() {
            @Override
            public void onPlaying() {
                playerReady = true;
            }

            @Override
            public void onEnded() {
                playerReady = false;
                // The end of the video closes the screen through the overridden finish, so the
                // 1019 result still applies.
                finish();
            }
        });
        // The first playback starts at position 0 with the id read from the intent.
        playerHelper.play(new PlayerStatus(videoId, 0));
    }

    /**
     * Video fills the width and is centered vertically, with the close button above it at the
     * right. txtInfo sits below it with 10dp margins, and btnGoToInfo sits 30dp below txtInfo.
     */
    public final void applyPortraitLayout() {
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        videoParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        binding.video.setLayoutParams(videoParams);

        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ABOVE, R.id.video);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        binding.btnClose.setLayoutParams(closeParams);

        // 顯示商品資訊
        binding.txtInfo.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams goodsInfoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        goodsInfoLayoutParams.addRule(RelativeLayout.BELOW, R.id.video);
        goodsInfoLayoutParams.setMargins(DimenUtils.dpToPx(10), DimenUtils.dpToPx(10), DimenUtils.dpToPx(10), 0);
        binding.txtInfo.setLayoutParams(goodsInfoLayoutParams);

        // btnGoToInfo visibility is decided in stages. It is hidden when coming from the 5h main
        // page and shown otherwise, and the empty-value check further down can hide it again.
        if (actionResult.getExtraValue() != null && actionResult.getExtraValue().isFrom5hMainPage()) {
            // 從 5h 主頁進入時，不顯示跳轉按鈕
            binding.btnGoToInfo.setVisibility(View.GONE);
        } else {
            // 其他情況下，顯示按鈕
            binding.btnGoToInfo.setVisibility(View.VISIBLE);
        }

        // btnGoToInfo 佈局屬性設定
        RelativeLayout.LayoutParams goToInfoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        goToInfoLayoutParams.addRule(RelativeLayout.BELOW, R.id.txtInfo); // 讓按鈕位於商品資訊的下方
        goToInfoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL); // 水平置中
        goToInfoLayoutParams.setMargins(0, DimenUtils.dpToPx(30), 0, 0); // 設置邊距
        binding.btnGoToInfo.setLayoutParams(goToInfoLayoutParams);

        // 如果商品資訊不為空，設定商品資訊
        if (actionResult.getExtraData() != null && actionResult.getExtraData().get(0).getValue2() != null
                && !actionResult.getExtraData().get(0).getValue2().isEmpty()) {
            // Value2 of the first extra-data entry is shown as product text. When it is null or
            // empty, txtInfo is hidden instead.
            binding.txtInfo.setText(actionResult.getExtraData().get(0).getValue2());
        } else {
            binding.txtInfo.setVisibility(View.GONE);
        }

        // 沒有跳轉動作時隱藏按鈕
        if (actionResult.getValue() == null || actionResult.getValue().isEmpty()) {
            // This runs after the 5h check, so an empty action value hides the button even when
            // the earlier branch showed it.
            binding.btnGoToInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Close button sits top right with a 10dp right margin, and the video fills the parent below
     * it. Product text and the navigate button are both hidden.
     */
    public final void applyLandscapeLayout() {
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        closeParams.setMargins(0, 0, DimenUtils.dpToPx(10), 0);
        binding.btnClose.setLayoutParams(closeParams);

        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        videoParams.addRule(RelativeLayout.BELOW, R.id.btnClose);
        binding.video.setLayoutParams(videoParams);

        // 不顯示商品資訊和按鈕
        binding.txtInfo.setVisibility(View.GONE);
        binding.btnGoToInfo.setVisibility(View.GONE);
    }


    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape gets the landscape layout. Portrait and any other orientation value fall
        // through to the portrait layout.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeLayout();
        } else {
            applyPortraitLayout();
        }
    }

    public void onButtonsClick(View view) {
        if (view.getId() == R.id.btnClose) {
            finish();
        } else if (view.getId() == R.id.btnGoToInfo) {
            // Hands the same ActionResult to PageType.navigate, tagged with this activity, and
            // then closes the player.
            PageType.navigate(this, actionResult,
                    true, "ecApp:VodPlayYoutubeActivity");
            finish();
        }
    }

    public final void readActionFromIntent() {
        // 從 Intent 中獲取 ActionResult
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        actionResult = bundle.getParcelable("bundle_action");

        // 如果 actionResult 為空或 extraData 為空，結束 Activity
        if (actionResult == null || actionResult.getExtraData() == null ||
                actionResult.getExtraData().size() == 0 || actionResult.getExtraData().get(0).getValue3() == null
                || actionResult.getExtraData().get(0).getValue3().isEmpty()) {
            // No toast is shown. videoId stays null, and onCreate checks it to skip the rest of
            // the setup.
            finish();
            return;
        }
        videoId = actionResult.getExtraData().get(0).getValue3();
    }

    @Override
    public void finish() {
        // "bundle_from" holds the caller's simple class name. The result must be set before
        // super.finish for the caller to receive 1019.
        String fromClass = getIntent().getStringExtra("bundle_from");
        if (fromClass != null && PassSingleTaskActivityV2.class.getSimpleName().equals(fromClass)) {
            this.setResult(1019);
        }
        super.finish();
    }
}
