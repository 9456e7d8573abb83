/*
 * Binds a placeholder row whose root is a ShimmerFrameLayout, exposing nine child views and the
 * root a second time as shimmerLayout. Seven of the children are typed only as View, while ivPin
 * and ivTrashCan are ImageViews. Only the three-argument inflate exists; it builds the tree and
 * passes it to bind, which looks up each id in order and throws naming the first one missing.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;

public final class TrackBrandShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View iv1;

  @NonNull
  public final View iv2;

  @NonNull
  public final View iv3;

  @NonNull
  public final View iv4;

  @NonNull
  public final View ivGoodsPic;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivTrashCan;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View tvContent;

  @NonNull
  public final View tvTitle;

  public TrackBrandShimmerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View iv1,
      @NonNull View iv2, @NonNull View iv3, @NonNull View iv4, @NonNull View ivGoodsPic,
      @NonNull ImageView ivPin, @NonNull ImageView ivTrashCan,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View tvContent, @NonNull View tvTitle) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivGoodsPic = ivGoodsPic;
    this.ivPin = ivPin;
    this.ivTrashCan = ivTrashCan;
    this.shimmerLayout = shimmerLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, so callers pass parent and attachToParent; true with a
   * null parent fails on addView.
   */
  @NonNull
  public static TrackBrandShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without attaching the view; the addView below attaches it only
    // when requested.
    View root = inflater.inflate(R.layout.item_track_brand_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackBrandShimmerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv1;
      View iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      View iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      View iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      View iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ivGoodsPic;
      View ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ivTrashCan;
      ImageView ivTrashCan = ViewBindings.findChildViewById(rootView, id);
      if (ivTrashCan == null) {
        break missingId;
      }

      // shimmerLayout is the root itself, taken by a cast rather than a lookup because the child
      // search does not match the root's own id. A root that is not a ShimmerFrameLayout therefore
      // throws ClassCastException here, before tvContent and tvTitle are searched.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.tvContent;
      View tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here, so both fields end up holding the same
      // ShimmerFrameLayout.
      return new TrackBrandShimmerBinding((ShimmerFrameLayout) rootView, iv1, iv2, iv3, iv4,
          ivGoodsPic, ivPin, ivTrashCan, shimmerLayout, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
