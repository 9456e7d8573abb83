/*
 * Binds a FrameLayout-rooted content screen to typed fields: an advance layout, a filter layout
 * and its bar, a category bar with an arrow and a list, a PullToRefreshView, a second
 * RecyclerView, a shimmer placeholder, an error view and collapse controls. No inflate is offered,
 * so callers obtain the root view themselves and pass it to bind. bind resolves thirteen child ids
 * in a fixed order. It stops at the first absent id and throws a NullPointerException naming it;
 * otherwise it returns a holder whose references never change. contentFrame is not looked up,
 * because it is the root itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.refreshview.PullToRefreshView;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationAdvanceLayout;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationFilterLayout;
import com.dorviria.module.base.ui.MoMoErrorView;

public final class ClassificationContentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ClassificationAdvanceLayout advanceLayout;

  @androidx.annotation.NonNull
  public final MoMoErrorView errorView;

  @androidx.annotation.NonNull
  public final ConstraintLayout filterAdvanceBar;

  @androidx.annotation.NonNull
  public final ClassificationFilterLayout filterLayout;

  /**
   * Field names from here on drop the id's prefix: arrow comes from ivArrow, categoryBar from
   * layoutCategoryBar, swipeRefresh from layoutSwipeRefresh, list from rv, categoryList from
   * rvCategoryBar, collapse from tvCollapse, collapseLayout from viewCollapse and outside from
   * viewOutside.
   */
  @androidx.annotation.NonNull
  public final ImageView arrow;

  @androidx.annotation.NonNull
  public final ConstraintLayout categoryBar;

  @androidx.annotation.NonNull
  public final PullToRefreshView swipeRefresh;

  /**
   * This is the same object as rootView; it is taken from the root, not found among the children.
   */
  @androidx.annotation.NonNull
  public final FrameLayout contentFrame;

  @androidx.annotation.NonNull
  public final RecyclerView list;

  @androidx.annotation.NonNull
  public final RecyclerView categoryList;

  @androidx.annotation.NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @androidx.annotation.NonNull
  public final TextView collapse;

  @androidx.annotation.NonNull
  public final ConstraintLayout collapseLayout;

  /**
   * It is typed only as View, so a view of any class under viewOutside satisfies the lookup.
   */
  @androidx.annotation.NonNull
  public final View outside;

  /**
   * The given views are stored as-is with no checks; bind is the path that verifies each one
   * exists. The argument order must match the order used in bind's return statement.
   */
  public ClassificationContentBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ClassificationAdvanceLayout advanceLayout,
      @androidx.annotation.NonNull MoMoErrorView errorView,
      @androidx.annotation.NonNull ConstraintLayout filterAdvanceBar,
      @androidx.annotation.NonNull ClassificationFilterLayout filterLayout,
      @androidx.annotation.NonNull ImageView arrow,
      @androidx.annotation.NonNull ConstraintLayout categoryBar,
      @androidx.annotation.NonNull PullToRefreshView swipeRefresh,
      @androidx.annotation.NonNull FrameLayout contentFrame,
      @androidx.annotation.NonNull RecyclerView list,
      @androidx.annotation.NonNull RecyclerView categoryList,
      @androidx.annotation.NonNull ShimmerFrameLayout shimmerLayout,
      @androidx.annotation.NonNull TextView collapse,
      @androidx.annotation.NonNull ConstraintLayout collapseLayout,
      @androidx.annotation.NonNull View outside) {
    this.rootView = rootView;
    this.advanceLayout = advanceLayout;
    this.errorView = errorView;
    this.filterAdvanceBar = filterAdvanceBar;
    this.filterLayout = filterLayout;
    this.arrow = arrow;
    this.categoryBar = categoryBar;
    this.swipeRefresh = swipeRefresh;
    this.contentFrame = contentFrame;
    this.list = list;
    this.categoryList = categoryList;
    this.shimmerLayout = shimmerLayout;
    this.collapse = collapse;
    this.collapseLayout = collapseLayout;
    this.outside = outside;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ClassificationContentBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    // id always holds the most recently tried id. If every lookup succeeds up to
    // layoutSwipeRefresh but rv is absent, the break leaves id equal to R.id.rv, and the message
    // carries rv's resource name.
    missingId: {
      id = R.id.advanceLayout;
      // findChildViewById is generic, so its result is assigned to the declared subtype with an
      // implicit cast. A view of a different class under this id fails with ClassCastException
      // instead of the missing-view exception.
      ClassificationAdvanceLayout advanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (advanceLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      MoMoErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filterAdvanceBar;
      ConstraintLayout filterAdvanceBar = ViewBindings.findChildViewById(rootView, id);
      if (filterAdvanceBar == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      ClassificationFilterLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.layoutCategoryBar;
      ConstraintLayout categoryBar = ViewBindings.findChildViewById(rootView, id);
      if (categoryBar == null) {
        break missingId;
      }

      id = R.id.layoutSwipeRefresh;
      PullToRefreshView swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a FrameLayout therefore throws
      // ClassCastException even when rv or a later child is also missing.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.rv;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rvCategoryBar;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvCollapse;
      TextView collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.viewCollapse;
      ConstraintLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.viewOutside;
      View outside = ViewBindings.findChildViewById(rootView, id);
      if (outside == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and contentFrame are the same
      // object.
      return new ClassificationContentBinding((FrameLayout) rootView, advanceLayout, errorView,
          filterAdvanceBar, filterLayout, arrow, categoryBar, swipeRefresh, contentFrame, list,
          categoryList, shimmerLayout, collapse, collapseLayout, outside);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
