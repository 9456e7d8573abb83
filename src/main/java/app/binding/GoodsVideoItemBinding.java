/*
 * Binds the view tree of a video item that combines a YouTubePlayerView, cover and end-mask views,
 * a product image, title, price and buy text, and like, share and track controls with two Lottie
 * animations. inflate creates the tree from the layout resource and passes it to bind. bind looks
 * up all 26 child views by ID, and only when every one is present does it cast the root to
 * ConstraintLayout and build the binding. The first absent ID ends binding with a
 * NullPointerException that names it, so a caller gets either a fully populated binding or an
 * exception, never a partial one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.EllipsizeEdgeTextView;
import com.dorviria.module.base.ui.ProgressButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodsVideoItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView buy;

    /**
     * Bound as a plain View, like likeArea, playerViewRect, shareArea, trackArea and videoEndMask,
     * so only View members are available on it without a cast.
     */
    public final View descriptionBorder;

    public final ImageView goodsImage;

    /**
     * A ConstraintLayout Group draws nothing itself. It applies its visibility and elevation to
     * the views it references, so changing it affects several views at once.
     */
    public final Group groupLike;

    public final ImageView icActionShare;

    public final ImageView icTotalLike;

    public final View likeArea;

    public final TextView likeCount;

    public final LottieAnimationView lottieLike;

    public final LottieAnimationView lottieTrack;

    public final ImageView play;

    public final ProgressButton playNext;

    public final View playerViewRect;

    public final TextView price;

    public final TextView replay;

    public final View shareArea;

    public final EllipsizeEdgeTextView title;

    public final View trackArea;

    public final TextView tvLike;

    public final TextView tvShare;

    public final TextView tvTrack;

    public final ImageView videoCover;

    public final View videoEndMask;

    public final ImageView videoFull;

    public final ImageView videoPip;

    /**
     * The layout ID behind this field is youtube, not a name matching the field, so searches for
     * the ID must use youtube.
     */
    public final YouTubePlayerView youtubePlayer;

    /**
     * Arguments are positional, and many share a type: seven TextView, seven ImageView and six
     * View. Swapping two arguments of the same type still compiles and silently binds the wrong
     * views. bind passes them in field order.
     */
    public GoodsVideoItemBinding(ConstraintLayout rootView, TextView buy, View descriptionBorder,
            ImageView goodsImage, Group groupLike, ImageView icActionShare, ImageView icTotalLike,
            View likeArea, TextView likeCount, LottieAnimationView lottieLike,
            LottieAnimationView lottieTrack, ImageView play, ProgressButton playNext,
            View playerViewRect, TextView price, TextView replay, View shareArea,
            EllipsizeEdgeTextView title, View trackArea, TextView tvLike, TextView tvShare,
            TextView tvTrack, ImageView videoCover, View videoEndMask, ImageView videoFull,
            ImageView videoPip, YouTubePlayerView youtubePlayer) {
        this.rootView = rootView;
        this.buy = buy;
        this.descriptionBorder = descriptionBorder;
        this.goodsImage = goodsImage;
        this.groupLike = groupLike;
        this.icActionShare = icActionShare;
        this.icTotalLike = icTotalLike;
        this.likeArea = likeArea;
        this.likeCount = likeCount;
        this.lottieLike = lottieLike;
        this.lottieTrack = lottieTrack;
        this.play = play;
        this.playNext = playNext;
        this.playerViewRect = playerViewRect;
        this.price = price;
        this.replay = replay;
        this.shareArea = shareArea;
        this.title = title;
        this.trackArea = trackArea;
        this.tvLike = tvLike;
        this.tvShare = tvShare;
        this.tvTrack = tvTrack;
        this.videoCover = videoCover;
        this.videoEndMask = videoEndMask;
        this.videoFull = videoFull;
        this.videoPip = videoPip;
        this.youtubePlayer = youtubePlayer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static GoodsVideoItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater build layout params for
        // that parent. The view is added below only on request.
        View root = inflater.inflate(R.layout.goods_video_content_item, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static GoodsVideoItemBinding bind(View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        missingId: {
            id = R.id.buy;
            // findChildViewById searches the root's children, not the root itself. Its generic
            // return means a view of another class under this ID throws ClassCastException on this
            // assignment rather than breaking out.
            TextView buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
                break missingId;
            }

            // Lookups run in alphabetical order of the layout IDs, so when several views are
            // absent only the earliest in that order is reported. For example, with both price and
            // title gone, the message names price.
            id = R.id.description_border;
            View descriptionBorder = ViewBindings.findChildViewById(rootView, id);
            if (descriptionBorder == null) {
                break missingId;
            }

            id = R.id.goods_image;
            ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
            if (goodsImage == null) {
                break missingId;
            }

            id = R.id.group_like;
            // Group is a View subclass, so it is found by ID like any drawn child even though it
            // only references other views.
            Group groupLike = ViewBindings.findChildViewById(rootView, id);
            if (groupLike == null) {
                break missingId;
            }

            id = R.id.ic_action_share;
            ImageView icActionShare = ViewBindings.findChildViewById(rootView, id);
            if (icActionShare == null) {
                break missingId;
            }

            id = R.id.ic_total_like;
            ImageView icTotalLike = ViewBindings.findChildViewById(rootView, id);
            if (icTotalLike == null) {
                break missingId;
            }

            id = R.id.like_area;
            View likeArea = ViewBindings.findChildViewById(rootView, id);
            if (likeArea == null) {
                break missingId;
            }

            id = R.id.like_count;
            TextView likeCount = ViewBindings.findChildViewById(rootView, id);
            if (likeCount == null) {
                break missingId;
            }

            id = R.id.lottie_like;
            LottieAnimationView lottieLike = ViewBindings.findChildViewById(rootView, id);
            if (lottieLike == null) {
                break missingId;
            }

            id = R.id.lottie_track;
            LottieAnimationView lottieTrack = ViewBindings.findChildViewById(rootView, id);
            if (lottieTrack == null) {
                break missingId;
            }

            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.play_next;
            ProgressButton playNext = ViewBindings.findChildViewById(rootView, id);
            if (playNext == null) {
                break missingId;
            }

            id = R.id.player_view_rect;
            View playerViewRect = ViewBindings.findChildViewById(rootView, id);
            if (playerViewRect == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.replay;
            TextView replay = ViewBindings.findChildViewById(rootView, id);
            if (replay == null) {
                break missingId;
            }

            id = R.id.share_area;
            View shareArea = ViewBindings.findChildViewById(rootView, id);
            if (shareArea == null) {
                break missingId;
            }

            id = R.id.title;
            // The declared type here is EllipsizeEdgeTextView. A plain TextView carrying this ID
            // in the layout would fail the implicit cast on this line.
            EllipsizeEdgeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.track_area;
            View trackArea = ViewBindings.findChildViewById(rootView, id);
            if (trackArea == null) {
                break missingId;
            }

            id = R.id.tv_like;
            TextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_track;
            TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
            if (tvTrack == null) {
                break missingId;
            }

            id = R.id.video_cover;
            ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
            if (videoCover == null) {
                break missingId;
            }

            id = R.id.video_end_mask;
            View videoEndMask = ViewBindings.findChildViewById(rootView, id);
            if (videoEndMask == null) {
                break missingId;
            }

            id = R.id.video_full;
            ImageView videoFull = ViewBindings.findChildViewById(rootView, id);
            if (videoFull == null) {
                break missingId;
            }

            id = R.id.video_pip;
            ImageView videoPip = ViewBindings.findChildViewById(rootView, id);
            if (videoPip == null) {
                break missingId;
            }

            // This is the last lookup. If it fails, id still holds R.id.youtube, so the
            // message ends in ":id/youtube".
            id = R.id.youtube;
            YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
            if (youtubePlayer == null) {
                break missingId;
            }

            // The root cast happens only here, after all 26 lookups succeed. A root that is not a
            // ConstraintLayout therefore shows up as ClassCastException only when no child is
            // missing.
            return new GoodsVideoItemBinding((ConstraintLayout) rootView, buy, descriptionBorder,
                    goodsImage, groupLike, icActionShare, icTotalLike, likeArea, likeCount,
                    lottieLike, lottieTrack, play, playNext, playerViewRect, price, replay,
                    shareArea, title, trackArea, tvLike, tvShare, tvTrack, videoCover, videoEndMask,
                    videoFull, videoPip, youtubePlayer);
        }
        // id always holds the ID of the lookup that failed, because each lookup sets it
        // immediately before calling ViewBindings.findChildViewById.
        String missingId = rootView.getResources().getResourceName(id);
        // With buy absent, the message is "Missing required view with ID: " followed by the
        // package name and ":id/buy". The exception type is NullPointerException even though
        // nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
