/*
 * Binds the 23 children of the layout activity_video_content_item to final fields under a
 * ConstraintLayout root. The children include a YouTubePlayerView, a Lottie animation view, two
 * custom view types and many image, text and plain views. inflate builds the tree and hands it to
 * bind. bind fetches each child by id in a fixed order and either returns one binding over all of
 * them or throws, naming the first id it could not find. Callers then read the fields directly;
 * the binding keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.EllipsizeEdgeTextView;
import com.dorviria.module.base.ui.ProgressButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityVideoContentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View descriptionBorder;

  @NonNull
  public final TextView event;

  @NonNull
  public final ImageView goodsImage;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so it acts as a handle on several views rather than holding content of its own.
   */
  @NonNull
  public final Group likeGroup;

  @NonNull
  public final ImageView actionShare;

  @NonNull
  public final ImageView totalLike;

  @NonNull
  public final View likeArea;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ProgressButton playNext;

  @NonNull
  public final View playerViewRect;

  @NonNull
  public final TextView replay;

  @NonNull
  public final View shareArea;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final EllipsizeEdgeTextView title;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final View videoEndMask;

  @NonNull
  public final ImageView videoFull;

  @NonNull
  public final ImageView videoPip;

  @NonNull
  public final YouTubePlayerView youtube;

  /**
   * Arguments are positional and many share a type, so the order in bind must match this list
   * exactly. Swapping two ImageView arguments would compile and silently bind the wrong views.
   */
  public ActivityVideoContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View descriptionBorder, @NonNull TextView event, @NonNull ImageView goodsImage,
      @NonNull Group likeGroup, @NonNull ImageView actionShare, @NonNull ImageView totalLike,
      @NonNull View likeArea, @NonNull TextView likeCount, @NonNull LottieAnimationView lottieLike,
      @NonNull ImageView play, @NonNull ProgressButton playNext, @NonNull View playerViewRect,
      @NonNull TextView replay, @NonNull View shareArea, @NonNull TextView subTitle,
      @NonNull EllipsizeEdgeTextView title, @NonNull TextView tvLike, @NonNull TextView tvShare,
      @NonNull ImageView videoCover, @NonNull View videoEndMask, @NonNull ImageView videoFull,
      @NonNull ImageView videoPip, @NonNull YouTubePlayerView youtube) {
    this.rootView = rootView;
    this.descriptionBorder = descriptionBorder;
    this.event = event;
    this.goodsImage = goodsImage;
    this.likeGroup = likeGroup;
    this.actionShare = actionShare;
    this.totalLike = totalLike;
    this.likeArea = likeArea;
    this.likeCount = likeCount;
    this.lottieLike = lottieLike;
    this.play = play;
    this.playNext = playNext;
    this.playerViewRect = playerViewRect;
    this.replay = replay;
    this.shareArea = shareArea;
    this.subTitle = subTitle;
    this.title = title;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
    this.videoCover = videoCover;
    this.videoEndMask = videoEndMask;
    this.videoFull = videoFull;
    this.videoPip = videoPip;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument overload exists, so every caller chooses the parent and whether to
    // attach. The parent passed to inflate only supplies layout params. attachToParent true needs
    // a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_video_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoContentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first null, so when several views are
      // missing only the earliest in this sequence is reported.
      id = R.id.description_border;
      View descriptionBorder = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBorder == null) {
        break missingId;
      }

      id = R.id.event;
      TextView event = ViewBindings.findChildViewById(rootView, id);
      if (event == null) {
        break missingId;
      }

      id = R.id.goods_image;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      // Some fields are named differently from their ids: likeGroup comes from group_like,
      // actionShare from ic_action_share and totalLike from ic_total_like.
      id = R.id.group_like;
      Group likeGroup = ViewBindings.findChildViewById(rootView, id);
      if (likeGroup == null) {
        break missingId;
      }

      id = R.id.ic_action_share;
      ImageView actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.ic_total_like;
      ImageView totalLike = ViewBindings.findChildViewById(rootView, id);
      if (totalLike == null) {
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

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_next;
      // The generic lookup casts to the declared type at this assignment. If a view of another
      // type sits at play_next, this throws ClassCastException rather than yielding null.
      ProgressButton playNext = ViewBindings.findChildViewById(rootView, id);
      if (playNext == null) {
        break missingId;
      }

      id = R.id.player_view_rect;
      View playerViewRect = ViewBindings.findChildViewById(rootView, id);
      if (playerViewRect == null) {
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

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      EllipsizeEdgeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.youtube;
      // youtube is the last lookup, so reaching the return below means all 23 children were found.
      YouTubePlayerView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // The root is cast only after every lookup. A missing child is therefore reported before a
      // wrong root type could throw ClassCastException.
      return new ActivityVideoContentItemBinding((ConstraintLayout) rootView, descriptionBorder,
          event, goodsImage, likeGroup, actionShare, totalLike, likeArea, likeCount, lottieLike,
          play, playNext, playerViewRect, replay, shareArea, subTitle, title, tvLike, tvShare,
          videoCover, videoEndMask, videoFull, videoPip, youtube);
    }
    // A missing cover image, for example, gives a message ending in id/video_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
