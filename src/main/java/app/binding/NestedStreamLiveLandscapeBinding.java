/*
 * Wraps the nested_item_streamimg_live_landscape layout, whose root is a MaterialCardView: inflate
 * builds the tree and always hands it to bind, which finds eight required children by id and
 * stores them with the root. Seven children are kept as views, while the one under status is
 * wrapped in its own PlayingWaveBinding, so callers reach that sub-layout's views through the
 * nested binding. The lookups run in a fixed order and stop at the first absent id, which the
 * NullPointerException names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.dorviria.mobile.shoppingv2.android.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class NestedStreamLiveLandscapeBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView ivAdImage;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final TXCloudVideoView livePlayerView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final PlayingWaveBinding status;

  public NestedStreamLiveLandscapeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivAdImage, @NonNull ImageView ivFull, @NonNull ImageView ivLike,
      @NonNull ImageView ivMute, @NonNull TXCloudVideoView livePlayerView,
      @NonNull LottieAnimationView lottieView, @NonNull View placeHolder,
      @NonNull PlayingWaveBinding status) {
    this.rootView = rootView;
    this.ivAdImage = ivAdImage;
    this.ivFull = ivFull;
    this.ivLike = ivLike;
    this.ivMute = ivMute;
    this.livePlayerView = livePlayerView;
    this.lottieView = lottieView;
    this.placeHolder = placeHolder;
    this.status = status;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedStreamLiveLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent without
    // adding it; the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.nested_item_streamimg_live_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedStreamLiveLandscapeBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its id for the error message.
    int id;
    missingId: {
      // Order: ivAdImage, ivFull, ivLike, ivMute, livePlayerView, lottieView, placeHolder, status;
      // if both ivMute and lottieView are absent, the message names ivMute.
      id = R.id.ivAdImage;
      ImageView ivAdImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImage == null) {
        break missingId;
      }

      id = R.id.ivFull;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.livePlayerView;
      TXCloudVideoView livePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (livePlayerView == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.status;
      // status is fetched as a plain View and only checked for presence here; its inner views are
      // resolved by PlayingWaveBinding.bind.
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      // Anything PlayingWaveBinding.bind throws propagates directly and does not go through the
      // missing-id message below.
      PlayingWaveBinding statusBinding = PlayingWaveBinding.bind(status);

      // A root that is not a MaterialCardView throws ClassCastException here, after all children
      // were found.
      return new NestedStreamLiveLandscapeBinding((MaterialCardView) rootView, ivAdImage, ivFull,
          ivLike, ivMute, livePlayerView, lottieView, placeHolder, statusBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
