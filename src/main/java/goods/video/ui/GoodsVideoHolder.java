/*
 * Binds a goods-video row. The base class does the shared player and like handling through the
 * view getters below, and this subclass adds the price line, the track button and click handlers
 * for buy, share, description and track. Each click handler drops taps that come within 700 ms of
 * its last accepted tap, then notifies the GoodsVideoListener and logs a formatted event string
 * through the base class's tracker. The track tap plays a Lottie animation, and the video it was
 * played for is kept in trackAnimationVideo so that the animation-end listener can pass it on.
 */
package goods.video.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.binding.GoodsVideoItemBinding;
import app.goods.video.GoodsVideoListener;
import app.goods.video2.VideoPlayerController;
import app.goods.video4.GoodsVideoContent;
import app.search.text.SearchTextStyler;

import com.airbnb.lottie.LottieAnimationView;
import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideo;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.EllipsizeEdgeTextView;
import com.dorviria.module.base.ui.ProgressButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.jvm.internal.Ref.LongRef;

import org.jetbrains.annotations.NotNull;

import video.list.VideoLinkListener;

import resources.FragmentResourceUtils;

public final class GoodsVideoHolder extends GoodsVideoViewHolder {
    public final GoodsVideoItemBinding binding;
    public final GoodsVideoListener eventListener;
    /**
     * Video whose track animation was last started; the track click sets it just before
     * playAnimation, and the end listener reads it.
     */
    private GoodsVideo trackAnimationVideo;

    public GoodsVideoHolder(
            @NotNull GoodsVideoItemBinding binding,
            @NotNull GoodsVideoListener eventListener,
            @NotNull VideoPlayerController videoCacheStorage,
            @NotNull VideoLinkListener tracker
    ) {
        super(binding.getRoot(), eventListener, videoCacheStorage, tracker);

        this.binding = binding;
        this.eventListener = eventListener;
        initYouTubePlayer();
        // Called once per holder in the constructor, so rebinding rows does not stack more end
        // listeners on the track animation.
        setupTrackAnimation();
        addLikeAnimationListener();
    }

    /**
     * Each getter below maps one slot the base class works with onto a view of this item's
     * binding; renaming a layout view means changing the matching getter.
     */
    @NotNull
    @Override
    public TextView getButtonTitleView() {
        TextView buy = binding.buy;
        return buy;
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
        Group groupLike = binding.groupLike;
        return groupLike;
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
     * The base class's root slot gets the player frame, not the binding's root view.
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
        YouTubePlayerView youtubePlayer = binding.youtubePlayer;
        return youtubePlayer;
    }

    @Override
    public void bind(int p, Object object) {
        // The cast throws ClassCastException if this holder is handed any content type other than
        // GoodsVideoContent.
        bindItem(p, (GoodsVideoContent) object);
    }

    public void bindItem(int p, @NotNull final GoodsVideoContent t) {
        // Runs before the row-specific binding below, which reads from getVideo.
        super.bindVideo(p, t);

        SearchTextStyler.helper.setFormattedPrice(binding.price, getVideo().getSubtitle() + getVideo().getSubtitleSuffix());

        // A null tracked flag counts as not tracked here.
        final boolean isTracked = Boolean.TRUE.equals(getVideo().isTracked());
        // Jumps the track animation straight to its last frame (tracked) or first frame (not
        // tracked) without playing it, then sets the matching label.
        setTrackProgress(isTracked);
        updateTrackText(isTracked);
        bindTreasure(getVideo());

        // Each bind creates new listeners with a new LongRef at 0, so the first tap after a bind
        // always passes and the throttle starts over for each rebound row.
        binding.buy.setOnClickListener(new BuyClickListener(new LongRef(), 700, this));

        binding.shareArea.setOnClickListener(new ShareClickListener(new LongRef(), 700 , this));

        binding.descriptionBorder.setOnClickListener(new GoodsClickListener(new LongRef(), 700, this));
    }

    /**
     * Tracked shows the tracked string in the lipstick color; otherwise it shows the track string
     * in gray.
     */
    public final void updateTrackText(boolean isTracked) {
        final TextView tvTrack = binding.tvTrack;

        if (isTracked) {
            tvTrack.setText(FragmentResourceUtils.getString(tvTrack, R.string.goods_video_tracked));
            tvTrack.setTextColor(FragmentResourceUtils.getColor(tvTrack, R.color.goods_video_lipstick));
        } else {
            tvTrack.setText(FragmentResourceUtils.getString(tvTrack, R.string.goods_video_track));
            tvTrack.setTextColor(FragmentResourceUtils.getColor(tvTrack, R.color.goods_video_gray));
        }
    }

    public final void setTrackProgress(boolean isTracked) {
        binding.lottieTrack.setProgress(isTracked ? 1f: 0f);
    }

    /**
     * The listener holds this video, so every rebind must call this again for the new row's video.
     */
    public final void bindTreasure(@NotNull GoodsVideo video) {
        // track button layer
        final View trackArea = binding.trackArea;
        trackArea.setOnClickListener(new TreasureClickListener(new LongRef(), 700, this, video));
    }

    /**
     * When a played track animation ends, onVideoPause receives the video whose track button was tapped.
     */
    public final void setupTrackAnimation() {
        final LottieAnimationView lottieMoon = binding.lottieTrack;

        // Only the end callback does anything: it hands the video stored by the track click to
        // onVideoPause.
        final Animator.AnimatorListener listener = new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(@NotNull Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(@NotNull Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(@NotNull Animator animator) {
                        eventListener.onVideoPause(trackAnimationVideo);
                    }

                    @Override
                    public void onAnimationCancel(@NotNull Animator animator) {
                    }
                };
        lottieMoon.addAnimatorListener(listener);
    }

    /**
     * Throttled buy handler: it calls onVideoReady and logs the buy event with the video's event
     * value and the button's current text.
     */
    private static final class BuyClickListener implements View.OnClickListener {

        private final LongRef lastBuy;

        private final long interval;

        private final GoodsVideoHolder holder;

        BuyClickListener(LongRef lastBuy, long interval, GoodsVideoHolder holder) {
            this.lastBuy = lastBuy;
            this.interval = interval;
            this.holder = holder;
        }

        @Override
        public final void onClick(View it) {
            long now = System.currentTimeMillis();
            // With an interval of 700: after a tap accepted at 1000 ms, a tap at 1500 ms is
            // dropped (500 is not above 700) and one at 1701 ms passes. The time is stored only
            // for accepted taps, so dropped taps do not make the wait longer.
            if (now - this.lastBuy.element > interval) {
                holder.eventListener.onVideoReady(holder.getVideo());
                holder.getTracker().onLinkCopy(FragmentResourceUtils.getFormattedString(it, R.string.ev_video_goods_buy, holder.getVideo().getGetEvValue(), holder.binding.buy.getText()));
                this.lastBuy.element = now;
            }
        }
    }

    /**
     * Track-button handler; bindTreasure creates it for each video.
     */
    private static final class TreasureClickListener implements View.OnClickListener {

        private final LongRef lastTreasure;

        private final long interval;

        private final GoodsVideoHolder holder;

        private final GoodsVideo video;

        TreasureClickListener(LongRef lastTreasure, long interval, GoodsVideoHolder holder, GoodsVideo video) {
            this.lastTreasure = lastTreasure;
            this.interval = interval;
            this.holder = holder;
            this.video = video;
        }

        @Override
        public final void onClick(View it) {
            long now = System.currentTimeMillis();
            if (now - this.lastTreasure.element > interval) {
                // When no video is playing, the tap only calls onVideoRelease and leaves the
                // animation and label alone.
                if (!holder.eventListener.isVideoPlaying()) {
                    holder.eventListener.onVideoRelease();
                } else if (!holder.binding.lottieTrack.isAnimating()) {
                    // Only an explicit FALSE starts tracking; TRUE or null take the untrack
                    // branch.
                    if (Boolean.FALSE.equals(video.isTracked())) {
                        // The label switches right away, while the listener hears about it through
                        // onVideoPause only when the animation ends.
                        holder.updateTrackText(true);
                        holder.trackAnimationVideo = video;
                        holder.binding.lottieTrack.playAnimation();
                        holder.getTracker().onLinkCopy(FragmentResourceUtils.getFormattedString(it, R.string.ev_video_treasure, video.getGetEvValue()));
                    } else {
                        // Untracking calls the listener right away and leaves the animation frame
                        // and label as they are.
                        holder.eventListener.onVideoPause(video);
                        holder.getTracker().onLinkCopy(FragmentResourceUtils.getFormattedString(it, R.string.ev_video_untreasure, video.getGetEvValue()));
                    }
                }
                this.lastTreasure.element = now;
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

        private final GoodsVideoHolder holder;

        ShareClickListener(LongRef lastShare, long interval, GoodsVideoHolder holder) {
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
     * Throttled description handler: it calls onVideoPlay and logs the goods click event with the
     * video's event value.
     */
    private static final class GoodsClickListener implements View.OnClickListener {

        private final LongRef lastGoods;

        private final long interval;

        private final GoodsVideoHolder holder;

        GoodsClickListener(LongRef lastGoods, long interval, GoodsVideoHolder holder) {
            this.lastGoods = lastGoods;
            this.interval = interval;
            this.holder = holder;
        }

        @Override
        public final void onClick(View it) {
            long now = System.currentTimeMillis();
            if (now - this.lastGoods.element > interval) {
                holder.eventListener.onVideoPlay(holder.getVideo());
                holder.getTracker().onLinkCopy(FragmentResourceUtils.getFormattedString(it, R.string.ev_video_goods_click, holder.getVideo().getGetEvValue()));
                this.lastGoods.element = now;
            }
        }
    }
}
