/*
 * Binds a list screen whose root is a FrameLayout to nine child views: an error view, a filter
 * bar, two ComposeViews, a select-all check box, a shimmer placeholder, a pull-to-refresh
 * container, a header TextView and a RecyclerView. There is no inflate method, so the caller
 * supplies an inflated tree to bind. bind searches the ids in a fixed order and stops at the first
 * one missing, throwing with its resource name. Only when all nine are found does it cast the root
 * and build the holder.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.refreshview.PullToRefreshView;
import com.dorviria.mobile.shoppingv2.android.modules.filter.FilterBarLayoutV2;
import com.dorviria.module.base.ui.MoMoErrorView;

public final class TrackListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MoMoErrorView emptyView;

  @NonNull
  public final FilterBarLayoutV2 filterBar;

  @NonNull
  public final ComposeView listIndicator;

  @NonNull
  public final ComposeView multipleList;

  @NonNull
  public final AppCompatCheckBox selectAllCheckBox;

  /**
   * Unlike the field of the same name in TrackBrandShimmerBinding, this is a child found by id,
   * not the root.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final PullToRefreshView swipeRefresh;

  @NonNull
  public final TextView trackHeader;

  @NonNull
  public final RecyclerView trackRecyclerView;

  /**
   * Parameters follow bind's lookup order, which here runs alphabetically by id, so where a new
   * view goes depends on its id.
   */
  public TrackListBinding(@NonNull FrameLayout rootView, @NonNull MoMoErrorView emptyView,
      @NonNull FilterBarLayoutV2 filterBar, @NonNull ComposeView listIndicator,
      @NonNull ComposeView multipleList, @NonNull AppCompatCheckBox selectAllCheckBox,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull PullToRefreshView swipeRefresh,
      @NonNull TextView trackHeader, @NonNull RecyclerView trackRecyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.filterBar = filterBar;
    this.listIndicator = listIndicator;
    this.multipleList = multipleList;
    this.selectAllCheckBox = selectAllCheckBox;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefresh = swipeRefresh;
    this.trackHeader = trackHeader;
    this.trackRecyclerView = trackRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out with id still set to that view; for example, a missing
    // swipeRefresh stops the search before trackHeader and trackRv are looked up.
    missingId: {
      id = R.id.emptyView;
      MoMoErrorView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter_bar_layout;
      // The id filter_bar_layout must resolve to a FilterBarLayoutV2; a view of another class
      // fails this typed assignment with ClassCastException.
      FilterBarLayoutV2 filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.listIndicator;
      ComposeView listIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listIndicator == null) {
        break missingId;
      }

      id = R.id.multipleList;
      ComposeView multipleList = ViewBindings.findChildViewById(rootView, id);
      if (multipleList == null) {
        break missingId;
      }

      id = R.id.selectAllCheckBox;
      AppCompatCheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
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

      id = R.id.trackHeader;
      TextView trackHeader = ViewBindings.findChildViewById(rootView, id);
      if (trackHeader == null) {
        break missingId;
      }

      // The field is named trackRecyclerView but its id is trackRv, which is the name the
      // exception reports.
      id = R.id.trackRv;
      RecyclerView trackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trackRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException only after
      // all nine children are found.
      return new TrackListBinding((FrameLayout) rootView, emptyView, filterBar, listIndicator,
          multipleList, selectAllCheckBox, shimmerLayout, swipeRefresh, trackHeader,
          trackRecyclerView);
    }
    // getResourceName returns package:type/entry, so the message ends in, for example,
    // :id/trackRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
