/*
 * Wraps an already-built FrameLayout that holds an error view, a pull-to-refresh view, a
 * RecyclerView and a shimmer placeholder. bind is the only way to create the binding. It resolves
 * errorView, layoutSwipeRefresh, recyclerView and shimmerLayout in that order and throws naming
 * the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.refreshview.PullToRefreshView;
import com.dorviria.module.base.ui.MoMoErrorView;

public final class RefreshListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MoMoErrorView errorView;

  @NonNull
  public final PullToRefreshView refreshView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  public RefreshListBinding(@NonNull FrameLayout rootView, @NonNull MoMoErrorView errorView,
      @NonNull PullToRefreshView refreshView, @NonNull RecyclerView listView,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.refreshView = refreshView;
    this.listView = listView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be non-null and already hold all four ids. Each assignment casts implicitly, so
   * a view of the wrong type under an id throws ClassCastException rather than the missing-id
   * exception.
   */
  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // errorView is checked first, so if every child is absent the message names errorView.
      id = R.id.errorView;
      MoMoErrorView errorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.layoutSwipeRefresh;
      PullToRefreshView refreshView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView listView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a FrameLayout for this cast to
      // pass.
      return new RefreshListBinding((FrameLayout) rootView, errorView, refreshView, listView,
          shimmerView);
    }
    // Example: if only shimmerLayout is absent, the first three lookups succeed and the message
    // ends in id/shimmerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
