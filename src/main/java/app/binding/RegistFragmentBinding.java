/*
 * Binds regist_fragment, whose FrameLayout root holds an error view, a RecyclerView, a shimmer
 * layout and a PullToRefreshView. inflate builds the tree and delegates to bind, which finds those
 * four children by ID in order and fails on the first missing one with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.refreshview.PullToRefreshView;
import com.dorviria.module.base.ui.MoMoErrorView;

public final class RegistFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MoMoErrorView errorView;

  @NonNull
  public final RecyclerView promotionList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final PullToRefreshView swipeRefresh;

  public RegistFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MoMoErrorView errorView, @NonNull RecyclerView promotionList,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull PullToRefreshView swipeRefresh) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.promotionList = promotionList;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout parameters to the inflated root even when attachToParent is false. When
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static RegistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.regist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is errorView, rvPromotions, shimmerLayout, swipeRefresh, and it decides
    // which ID is reported when several are absent. For example, a layout missing both
    // shimmerLayout and swipeRefresh reports only shimmerLayout.
    missingId: {
      id = R.id.errorView;
      MoMoErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.rvPromotions;
      RecyclerView promotionList = ViewBindings.findChildViewById(rootView, id);
      if (promotionList == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      PullToRefreshView swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The FrameLayout cast happens last, so a root of another type is detected only after all
      // four children were found.
      return new RegistFragmentBinding((FrameLayout) rootView, errorView, promotionList,
          shimmerLayout, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
