/*
 * Gives typed access to a goods tile: a ConstraintLayout root containing a ResizeTagImageLayer, an
 * ImageView, a ShimmerFrameLayout and a TextView. bind looks the four children up by resource ID
 * in declaration order and builds the binding only if all exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

public final class GoodsTagPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ResizeTagImageLayer frameTag;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final ShimmerFrameLayout shimmerPrice;

  @NonNull
  public final TextView tvGoodsPrice;

  public GoodsTagPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResizeTagImageLayer frameTag, @NonNull ImageView ivGoodsPic,
      @NonNull ShimmerFrameLayout shimmerPrice, @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.frameTag = frameTag;
    this.ivGoodsPic = ivGoodsPic;
    this.shimmerPrice = shimmerPrice;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsTagPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    missingId: {
      // The field is frameTag but the layout ID is frame_tag; the lookup uses the ID, so layout
      // edits must keep that spelling.
      id = R.id.frame_tag;
      ResizeTagImageLayer frameTag = ViewBindings.findChildViewById(rootView, id);
      if (frameTag == null) {
        break missingId;
      }

      id = R.id.ivGoodsPic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.shimmerPrice;
      // The result is cast to ShimmerFrameLayout at assignment; a different view class under
      // shimmerPrice throws ClassCastException instead of the missing-view error.
      ShimmerFrameLayout shimmerPrice = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast here is the last
      // check.
      return new GoodsTagPriceBinding((ConstraintLayout) rootView, frameTag, ivGoodsPic,
          shimmerPrice, tvGoodsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
