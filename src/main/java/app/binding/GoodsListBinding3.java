/*
 * Binds a goods list screen. It holds a recycler with its own scrollbar, a shimmer placeholder, an
 * empty-state view, an error block with a timeout icon, text and retry button, and a spacer below.
 * bind is the only entry point: it casts the root to ConstraintLayout, finds nine children by id
 * and throws on the first one absent. rootView and layout both point at that same root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;
import com.dorviria.module.base.ui.MoMoErrorView;

public final class GoodsListBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView goodsRecycler;

  @NonNull
  public final ImageView iconTimeout;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final MoMoErrorView layoutNoData;

  @NonNull
  public final RecyclerViewScrollbar scrollbar;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvTimeout;

  @NonNull
  public final View underSpace;

  public GoodsListBinding3(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView goodsRecycler,
      @NonNull ImageView iconTimeout, @NonNull ConstraintLayout layoutError,
      @NonNull MoMoErrorView layoutNoData, @NonNull RecyclerViewScrollbar scrollbar,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvTimeout,
      @NonNull View underSpace) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.layout = layout;
    this.goodsRecycler = goodsRecycler;
    this.iconTimeout = iconTimeout;
    this.layoutError = layoutError;
    this.layoutNoData = layoutNoData;
    this.scrollbar = scrollbar;
    this.shimmerLayout = shimmerLayout;
    this.tvTimeout = tvTimeout;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsListBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The cast comes after the btnRetry lookup, so a root of the wrong type throws
      // ClassCastException only when that button exists. This single reference feeds both the
      // rootView and layout arguments below.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.goodsRecycler;
      RecyclerView goodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycler == null) {
        break missingId;
      }

      id = R.id.icon_timeout;
      ImageView iconTimeout = ViewBindings.findChildViewById(rootView, id);
      if (iconTimeout == null) {
        break missingId;
      }

      id = R.id.layoutError;
      ConstraintLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      // Views typed with classes from other modules, like this one and the scrollbar below, are
      // cast at the lookup. An id that resolves to a different class therefore throws
      // ClassCastException rather than the missing-view exception.
      MoMoErrorView layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.scrollbar;
      RecyclerViewScrollbar scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvTimeout;
      TextView tvTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeout == null) {
        break missingId;
      }

      id = R.id.under_space;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      // layout is passed twice, once as rootView and once as layout, so the binding's root and its
      // layout field stay identical.
      return new GoodsListBinding3(layout, btnRetry, layout, goodsRecycler, iconTimeout,
          layoutError, layoutNoData, scrollbar, shimmerLayout, tvTimeout, underSpace);
    }
    // The message carries the full resource name of the first absent id. For example, with no
    // under_space child, every earlier lookup succeeds and the name of R.id.under_space is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
