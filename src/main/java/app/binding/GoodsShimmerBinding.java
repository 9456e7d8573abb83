/*
 * Binds an inflated product card layout under a ConstraintLayout root. The layout holds a
 * ShimmerFrameLayout, a goods picture, a hot-tag image, a tag layer, a name and two price text
 * views. Only bind is provided, so inflation happens elsewhere. bind finds seven children in a
 * fixed order and fails on the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class GoodsShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by the ID frame_tag. Because the ID differs in form from the field name, searching
   * the IDs for frameTag will not find it.
   */
  @NonNull
  public final ResizeTagImageLayer frameTag;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final ShapeableImageView ivHotTag;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  public GoodsShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResizeTagImageLayer frameTag, @NonNull ImageView ivGoodsPic,
      @NonNull ShapeableImageView ivHotTag, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView tvGoodsName, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.frameTag = frameTag;
    this.ivGoodsPic = ivGoodsPic;
    this.ivHotTag = ivHotTag;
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
  public static GoodsShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so the exception after the block names the child that
    // failed. For example, if only tvPrice is missing, all six earlier lookups succeed and the
    // message names tvPrice.
    missingId: {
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

      id = R.id.ivHotTag;
      // The result is cast to ShapeableImageView. A view with this ID of another type throws
      // ClassCastException rather than the missing-ID error.
      ShapeableImageView ivHotTag = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHotTag == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // shimmer is looked up like any other child. Nothing here starts or stops its effect, so
      // that is left to the code using the binding.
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

      // The root cast assumes a ConstraintLayout root and runs only after all seven children are
      // found.
      return new GoodsShimmerBinding((ConstraintLayout) rootView, frameTag, ivGoodsPic, ivHotTag,
          shimmer, tvGoodsName, tvOriginalPrice, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
