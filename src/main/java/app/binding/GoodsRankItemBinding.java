/*
 * Binds a ranked goods item row: a tag image layer, goods and rank images, a shimmer container and
 * three text views under a ConstraintLayout root. Only bind is offered, so the item view must be
 * inflated elsewhere and then passed in. bind looks up the seven children in declaration order and
 * either returns a holder with all of them or throws for the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodsRankItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A custom view type; its lookup is cast, so a view of another class under frame_tag throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ResizeTagImageLayer frameTag;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final ImageView ivRankNum;

  /**
   * Library shimmer layout; bind only checks that it is present, fourth in order.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  public GoodsRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResizeTagImageLayer frameTag, @NonNull ImageView ivGoodsPic,
      @NonNull ImageView ivRankNum, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView tvGoodsName, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.frameTag = frameTag;
    this.ivGoodsPic = ivGoodsPic;
    this.ivRankNum = ivRankNum;
    this.shimmer = shimmer;
    this.tvGoodsName = tvGoodsName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsRankItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one exits the block with its id.
    int id;
    missingId: {
      // The resource id is frame_tag while the field is frameTag; a missing view is reported under
      // the resource name, so the message ends in id/frame_tag.
      id = R.id.frame_tag;
      ResizeTagImageLayer frameTag = (ResizeTagImageLayer) ViewBindings.findChildViewById(rootView, id);
      if (frameTag == null) {
        break missingId;
      }

      id = R.id.ivGoodsPic;
      ImageView ivGoodsPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.ivRankNum;
      ImageView ivRankNum = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRankNum == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // If tvPrice alone is missing, six lookups succeed, id ends as R.id.tvPrice, the thrown
      // message names tvPrice and no binding is built.
      return new GoodsRankItemBinding((ConstraintLayout) rootView, frameTag, ivGoodsPic, ivRankNum,
          shimmer, tvGoodsName, tvOriginalPrice, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
