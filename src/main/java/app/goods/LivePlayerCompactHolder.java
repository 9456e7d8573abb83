/*
 * Connects a portrait live-stream layout binding to the view getters that LiveCardViewHolder
 * declares. The binding's root and the click callback go to the superclass constructor, and the
 * binding is kept so each getter can return one of its views. Each getter runs a Kotlin not-null
 * check that fails with the quoted binding expression as its message when the view is null.
 */
package app.goods;

import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.modules.livev2.PlayingWaveView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.binding.LiveStreamingPortraitBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 直播播放器窄板
 */
public final class LivePlayerCompactHolder extends LiveCardViewHolder {
    /**
     * Assigned only after the superclass constructor returns, and every getter below reads from
     * it.
     */
    public final LiveStreamingPortraitBinding binding;

    public LivePlayerCompactHolder(LiveStreamingPortraitBinding binding, Function1<? super ActionResult, Unit> onActionClick) {
        super(binding.getRoot(), onActionClick);
        this.binding = binding;
    }

    @Override
    public PlayingWaveView getWaveView() {
        // The wave view comes from the nested status binding's field b.
        PlayingWaveView it = this.binding.status.b;
        Intrinsics.checkNotNullExpressionValue(it, "binding.status.b");
        return it;
    }

    @Override
    public ImageView getCoverImage() {
        // The cover image is the view this layout names ivAdImage.
        ImageView imageView = this.binding.ivAdImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivAdImage");
        return imageView;
    }

    @Override
    public ImageView getActionButton() {
        // The action button is the view named ivFull.
        ImageView imageView = this.binding.ivFull;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivFull");
        return imageView;
    }

    @Override
    public ImageView getMuteButton() {
        // The mute button is the view named ivMute.
        ImageView imageView = this.binding.ivMute;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivMute");
        return imageView;
    }

    @Override
    public TXCloudVideoView getPlayerView() {
        // The video surface is the binding's TXCloudVideoView named livePlayerView.
        TXCloudVideoView tXCloudVideoView = this.binding.livePlayerView;
        Intrinsics.checkNotNullExpressionValue(tXCloudVideoView, "binding.livePlayerView");
        return tXCloudVideoView;
    }

    @Override
    public LottieAnimationView getLottieView() {
        LottieAnimationView lottieAnimationView = this.binding.lottieView;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.lottieView");
        return lottieAnimationView;
    }
}
