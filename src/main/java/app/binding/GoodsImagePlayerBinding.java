/*
 * Binds layout goods_detail_item_goods_image_player, rooted at a ConstraintLayout, to close and
 * fullscreen image views and a YouTubePlayerView. bind resolves the two image views, takes the
 * root itself as contentLayout, then resolves the player view. inflate builds the tree and
 * delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodsImagePlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final YouTubePlayerView playerView;

  /**
   * The parameter order differs from the field order: contentLayout comes after ivFullscreen here,
   * so positional calls must follow this order.
   */
  public GoodsImagePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivFullscreen,
      @NonNull ConstraintLayout contentLayout, @NonNull YouTubePlayerView playerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFullscreen = ivFullscreen;
    this.contentLayout = contentLayout;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsImagePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_detail_item_goods_image_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsImagePlayerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFullscreen;
      ImageView ivFullscreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      // The root is cast before the player lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when player_view is also missing.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.player_view;
      YouTubePlayerView playerView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new GoodsImagePlayerBinding(constraintLayout, ivClose, ivFullscreen,
          constraintLayout, playerView);
    }
    // Only ivClose, ivFullscreen or player_view can be named here, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
