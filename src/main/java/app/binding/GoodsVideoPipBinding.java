/*
 * Holds the views of a ConstraintLayout with a close icon, a picture-in-picture icon and a
 * YouTubePlayerView. Inflate creates the layout, attaches it to a parent if asked, and always
 * finishes in bind. Bind looks up ic_close, ic_pip and youtube in that order and wraps them. The
 * first id that is not found is reported by resource name in a NullPointerException, and the ids
 * after it are never checked.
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

public final class GoodsVideoPipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icPip;

  @NonNull
  public final YouTubePlayerView youtube;

  public GoodsVideoPipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icClose,
      @NonNull ImageView icPip, @NonNull YouTubePlayerView youtube) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.icPip = icPip;
    this.youtube = youtube;
  }

  // Returns the root view of this binding.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsVideoPipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsVideoPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the layout root; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_goods_video_full_and_pip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsVideoPipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_close;
      // findChildViewById skips the root itself, so only descendants can satisfy these lookups.
      ImageView icClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ic_pip;
      ImageView icPip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPip == null) {
        break missingId;
      }

      id = R.id.youtube;
      YouTubePlayerView youtube = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout, after all three
      // children were found.
      return new GoodsVideoPipBinding((ConstraintLayout) rootView, icClose, icPip, youtube);
    }
    // For example, if ic_pip is missing, id still holds R.id.ic_pip and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
