/*
 * Wraps a view tree whose ConstraintLayout root holds an error view, a pull-to-refresh container,
 * a RecyclerView list and a shimmer placeholder layout. bind walks the tree once and resolves the
 * four children by ID. It fails fast on the first one that is absent, and the constructor then
 * only stores what bind found. Callers reach every view through the final public fields or through
 * getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.refreshview.PullToRefreshView;
import com.dorviria.module.base.ui.MoMoErrorView;

public final class ErrorRefreshListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MoMoErrorView errorView;

  @NonNull
  public final PullToRefreshView layoutSwipeRefresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ErrorRefreshListBinding(
      @NonNull ConstraintLayout root,
      @NonNull MoMoErrorView errorView,
      @NonNull PullToRefreshView layoutSwipeRefresh,
      @NonNull RecyclerView rvList,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.root = root;
    this.errorView = errorView;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.rvList = rvList;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static ErrorRefreshListBinding bind(@NonNull View rootView) {
    int id;
    // Only the first absent ID is reported. If both rvList and shimmerLayout are missing, the
    // message names rvList and the shimmer lookup never runs.
    final String missingId;
    final MoMoErrorView idErrorView;
    id = R.id.errorView;
    idErrorView = (MoMoErrorView) ViewBindings.findChildViewById(rootView, id);
    if (idErrorView == null) {
        // getResourceName yields the full name in package:type/entry form, so the message reads as
        // an id/errorView entry rather than a raw integer.
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final PullToRefreshView idLayoutSwipeRefresh;
    id = R.id.layoutSwipeRefresh;
    idLayoutSwipeRefresh = (PullToRefreshView) ViewBindings.findChildViewById(rootView, id);
    if (idLayoutSwipeRefresh == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final RecyclerView idRvList;
    id = R.id.rvList;
    idRvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (idRvList == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final ShimmerFrameLayout idShimmerLayout;
    id = R.id.shimmerLayout;
    idShimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (idShimmerLayout == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // The same rootView object becomes root, so getRoot returns exactly the view passed to bind.
    // Its cast to ConstraintLayout runs only after every child lookup succeeded.
    return new ErrorRefreshListBinding(
	(ConstraintLayout) rootView, idErrorView, idLayoutSwipeRefresh, idRvList, idShimmerLayout);
  }
}
