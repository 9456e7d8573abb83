/*
 * Binds the goods image item: a ConstraintLayout root containing a tag image layer, a goods
 * picture, an adult mask image and a message text view. The three-argument inflate builds the tree
 * and passes its root to bind. bind finds the four children by id in a fixed order and throws a
 * NullPointerException naming the first missing one, or else returns them wrapped with the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

public final class TrackBrandGoodsImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ResizeTagImageLayer frameTag;

  /**
   * Distinct from ivGoodsPic though both are ImageView; each is found by its own id.
   */
  @NonNull
  public final ImageView ivAdultMask;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final TextView tvMessage;

  public TrackBrandGoodsImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResizeTagImageLayer frameTag, @NonNull ImageView ivAdultMask,
      @NonNull ImageView ivGoodsPic, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.frameTag = frameTag;
    this.ivAdultMask = ivAdultMask;
    this.ivGoodsPic = ivGoodsPic;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackBrandGoodsImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching under this method's control;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_track_brand_goods_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackBrandGoodsImgBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so when frame_tag exists but ivAdultMask does not, the
    // message names ivAdultMask.
    missingId: {
      id = R.id.frame_tag;
      ResizeTagImageLayer frameTag = ViewBindings.findChildViewById(rootView, id);
      if (frameTag == null) {
        break missingId;
      }

      id = R.id.ivAdultMask;
      ImageView ivAdultMask = ViewBindings.findChildViewById(rootView, id);
      if (ivAdultMask == null) {
        break missingId;
      }

      id = R.id.ivGoodsPic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed.
      return new TrackBrandGoodsImgBinding((ConstraintLayout) rootView, frameTag, ivAdultMask,
          ivGoodsPic, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
