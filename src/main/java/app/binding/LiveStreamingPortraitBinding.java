/*
 * Binds a MaterialCardView item that holds a live video player view, an animation view, four image
 * views, a placeholder view and a nested status layout. inflate creates the tree from its layout
 * and passes it to bind. bind finds eight children in order and wraps the status child in its own
 * PlayingWaveBinding. It then returns the binding, or throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.dorviria.mobile.shoppingv2.android.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LiveStreamingPortraitBinding implements ViewBinding {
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

  /**
   * Holds the nested binding built from the child with ID status, not that child view itself.
   */
  @NonNull
  public final PlayingWaveBinding status;

  public LiveStreamingPortraitBinding(@NonNull MaterialCardView rootView,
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
  public static LiveStreamingPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params; when attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.nested_item_streaming_live_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamingPortraitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // handled by PlayingWaveBinding.bind below.
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing status view is reported by this method as
      // R.id.status; whatever the nested bind does happens before this binding is constructed.
      PlayingWaveBinding statusBinding = PlayingWaveBinding.bind(status);

      // The cast runs after every lookup succeeds, so a root that is not a MaterialCardView
      // surfaces as ClassCastException.
      return new LiveStreamingPortraitBinding((MaterialCardView) rootView, ivAdImage, ivFull, ivLike,
          ivMute, livePlayerView, lottieView, placeHolder, statusBinding);
    }
    // If only lottieView is absent, the four image views and livePlayerView have been found, id is
    // R.id.lottieView, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
