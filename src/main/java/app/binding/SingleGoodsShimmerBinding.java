/*
 * Wraps a shimmer placeholder layout whose root is a ShimmerFrameLayout. inflate creates
 * R.layout.lay_single_goods_shimmer, and bind null-checks and casts the root. No child views are
 * exposed, so the binding gives access only to the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;

public final class SingleGoodsShimmerBinding implements ViewBinding {

  @NonNull
  public final ShimmerFrameLayout rootView;

  public SingleGoodsShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleGoodsShimmerBinding bind(@NonNull View rootView) {
    // There are no lookups, so this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails with ClassCastException.
    return new SingleGoodsShimmerBinding((ShimmerFrameLayout) rootView);
  }

  @NonNull
  public static SingleGoodsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lay_single_goods_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
