/*
 * Binds an activity-video row using the same base class as the goods-video holder, mapping this
 * layout's views onto the base class's slots. After the base binding it sets the subtitle text and
 * adds click handlers for the event button, the share area and the description border. Each
 * handler drops taps within 700 ms of its last accepted one, then calls the GoodsVideoListener and
 * logs a formatted event through the base tracker. Unlike the goods holder, this row has no price
 * line or track button.
 */
package goods.video.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.binding.ActivityVideoContentItemBinding;
import app.goods.video.GoodsVideoListener;
import app.goods.video2.VideoPlayerController;
import app.goods.video4.ActivityVideoContent;

import com.airbnb.lottie.LottieAnimationView;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.EllipsizeEdgeTextView;
import com.dorviria.module.base.ui.ProgressButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.jvm.internal.Ref.LongRef;

import org.jetbrains.annotations.NotNull;

import video.list.VideoLinkListener;

import resources.FragmentResourceUtils;

public final class VideoViewHolder extends GoodsVideoViewHolder {

    public final ActivityVideoContentItemBinding binding;
    public final GoodsVideoListener eventListener;

    public VideoViewHolder(
            @NotNull ActivityVideoContentItemBinding binding,
            @NotNull GoodsVideoListener eventListener,
            @NotNull VideoPlayerController videoCacheStorage,
            @NotNull VideoLinkListener tracker
    ) {
        super(binding.getRoot(), eventListener, videoCacheStorage, tracker);
        this.binding = binding;
        this.eventListener = eventListener;
        // Only the player setup and the like animation listener are installed here, since this
        // layout has no track animation.
        initYouTubePlayer();
        addLikeAnimationListener();
    }

    /**
     * Each getter maps one base-class slot onto this binding's view; here the button-title slot is
     * the event button.
     */
    @NotNull
    @Override
    public TextView getButtonTitleView() {
        TextView event = binding.event;
        return event;
    }

    @NotNull
    @Override
    public ImageView getFullScreenButton() {
        ImageView videoFull = binding.videoFull;
        return videoFull;
    }

    @NotNull
    @Override
    public ImageView getGoodsImageView() {
        ImageView goodsImage = binding.goodsImage;
        return goodsImage;
    }

    @NotNull
    @Override
    public Group getLikesGroup() {
        Group likeGroup = binding.likeGroup;
        return likeGroup;
    }

    @NotNull
    @Override
    public View getLikeTouchArea() {
        View likeArea = binding.likeArea;
        return likeArea;
    }

    @NotNull
    @Override
    public TextView getLabelView() {
        TextView likeCount = binding.likeCount;
        return likeCount;
    }

    @NotNull
    @Override
    public LottieAnimationView getLikeAnimationView() {
        LottieAnimationView lottieLike = binding.lottieLike;
        return lottieLike;
    }

    @NotNull
    @Override
    public ImageView getPipButton() {
        ImageView videoPip = binding.videoPip;
        return videoPip;
    }

    @NotNull
    @Override
    public ImageView getPlayButton() {
        ImageView play = binding.play;
        return play;
    }

    @NotNull
    @Override
    public ProgressButton getCountDownButton() {
        ProgressButton playNext = binding.playNext;
        return playNext;
    }

    @NotNull
    @Override
    public TextView getReplayButton() {
        TextView replay = binding.replay;
        return replay;
    }

    @NotNull
    @Override
    public EllipsizeEdgeTextView getTitleView() {
        EllipsizeEdgeTextView title = binding.title;
        return title;
    }

    @NotNull
    @Override
    public TextView getLikeTextView() {
        TextView tvLike = binding.tvLike;
        return tvLike;
    }

    @NotNull
    @Override
    public ImageView getThumbnailView() {
        ImageView videoCover = binding.videoCover;
        return videoCover;
    }

    @NotNull
    @Override
    public View getEndOverlay() {
        View videoEndMask = binding.videoEndMask;
        return videoEndMask;
    }

    /**
     * The root slot gets the player frame, not the binding's root view.
     */
    @NotNull
    @Override
    public View getRootView() {
        View playerViewRect = binding.playerViewRect;
        return playerViewRect;
    }

    @NotNull
    @Override
    public YouTubePlayerView getYouTubePlayerView() {
        // The player view in this layout is the binding field youtube.
        YouTubePlayerView youtube = binding.youtube;
        return youtube;
    }

    @Override
    public void bind(int p, Object object) {
        // The cast throws ClassCastException for any content type other than ActivityVideoContent.
        bindItem(p, (ActivityVideoContent) object);
    }

    public void bindItem(int p, @NotNull final ActivityVideoContent t) {
        // Runs before the row-specific binding below, which reads from getVideo.
        super.bindVideo(p, t);

        // The subtitle is set as plain text, with no suffix and no price formatting.
        binding.subTitle.setText(getVideo().getSubtitle());

        View event = binding.event;
        // Each bind adds new listeners whose LongRef starts at 0, so the first tap after a bind is
        // always accepted and the throttle starts over.
        event.setOnClickListener(new ActivityClickListener(new LongRef(), 700, this));

        View shareArea = binding.shareArea;
        shareArea.setOnClickListener(new ShareClickListener(new LongRef(), 700, this));

        View descriptionBorder = binding.descriptionBorder;
        descriptionBorder.setOnClickListener(new GoodsClickListener(new LongRef(), 700, this));
    }

    /**
     * Event-button handler: it calls onVideoEnd and logs the activity click with the button's
     * current text instead of the video's event value.
     */
    private static final class ActivityClickListener implements View.OnClickListener {

        private final LongRef lastClick;

        private final long interval;

        private final VideoViewHolder holder;

        ActivityClickListener(LongRef lastClick, long interval, VideoViewHolder holder) {
            this.lastClick = lastClick;
            this.interval = interval;
            this.holder = holder;
        }

        @Override
        public final void onClick(View it) {
            long now = System.currentTimeMillis();
            // The test is strictly greater, so with 700 a tap exactly 700 ms after the last
            // accepted one is dropped and one at 701 ms passes. Dropped taps leave the stored time
            // unchanged.
            if (now - this.lastClick.element > interval) {
                holder.eventListener.onVideoEnd(holder.getVideo());
                holder.getTracker().onLinkCopy(FragmentResourceUtils.getFormattedString(it, R.string.ev_video_activity_click, holder.binding.event.getText()));
                this.lastClick.element = now;
            }
        }
    }

    /**
     * Throttled share handler: it calls onVideoMute and logs the sharing event with the video's
     * event value.
     */
    private static final class ShareClickListener implements View.OnClickListener {

        private final LongRef lastShare;

        private final long interval;

        private final VideoViewHolder holder;

        ShareClickListener(LongRef lastShare, long interval, VideoViewHolder holder) {
            this.lastShare = lastShare;
            this.interval = interval;
            this.holder = holder;
        }

        @Override
        public final void onClick(View it) {
            long now = System.currentTimeMillis();
            if (now - this.lastShare.element > interval) {
                holder.eventListener.onVideoMute(holder.getVideo());
                holder.getTracker().onLinkCopy(FragmentResourceUtils.getFormattedString(it, R.string.ev_video_sharing, holder.getVideo().getGetEvValue()));
                this.lastShare.element = now;
            }
        }
    }

    /**
     * Description handler: it calls onVideoEnd like the event button, but logs the goods click
     * event with the video's event value.
     */
    private static final class GoodsClickListener implements View.OnClickListener {

        private final LongRef lastGoods;

        private final long interval;

        private final VideoViewHolder holder;

        GoodsClickListener(LongRef lastGoods, long interval, VideoViewHolder holder) {
            this.lastGoods = lastGoods;
            this.interval = interval;
            this.holder = holder;
        }

        @Override
        public final void onClick(View it) {
            long now = System.currentTimeMillis();
            if (now - this.lastGoods.element > interval) {
                holder.eventListener.onVideoEnd(holder.getVideo());
                holder.getTracker().onLinkCopy(FragmentResourceUtils.getFormattedString(it, R.string.ev_video_goods_click, holder.getVideo().getGetEvValue()));
                this.lastGoods.element = now;
            }
        }
    }
}
