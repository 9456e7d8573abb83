/*
 * Binds a search content screen rooted in a ConstraintLayout. The screen holds a MotionLayout, an
 * AdvanceLayout, a FilterLayout, an error view, a KeyboardDismissRecyclerView, a shimmer
 * placeholder, a TextView, and two included sub-layouts. bind looks up nine ids in order. For the
 * two includes it finds the included root and then delegates to IncludeRowsBinding.bind and
 * IncludedSectionsBinding.bind, so those bindings' own work runs inside this call. An absent id
 * ends in a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.KeyboardDismissRecyclerView;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.AdvanceLayout;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.filter.FilterLayout;
import com.dorviria.module.base.ui.MoMoErrorView;

public final class SearchV3ContentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final MotionLayout motionLayout;

  @androidx.annotation.NonNull
  public final AdvanceLayout searchAdvanceLayout;

  /**
   * This is a nested binding for the layout included under search_default_double_item, not a view.
   * Reach its views through its own fields or getRoot.
   */
  @androidx.annotation.NonNull
  public final IncludeRowsBinding defaultDoubleItem;

  @androidx.annotation.NonNull
  public final IncludedSectionsBinding defaultSingleItem;

  @androidx.annotation.NonNull
  public final MoMoErrorView errorView;

  @androidx.annotation.NonNull
  public final FilterLayout filterLayout;

  @androidx.annotation.NonNull
  public final KeyboardDismissRecyclerView searchList;

  @androidx.annotation.NonNull
  public final ShimmerFrameLayout shimmer;

  @androidx.annotation.NonNull
  public final TextView categoryCrumbs;

  /**
   * Views and nested bindings are stored without checks; only bind ensures they all came from one
   * layout.
   */
  public SearchV3ContentBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull MotionLayout motionLayout,
      @androidx.annotation.NonNull AdvanceLayout searchAdvanceLayout,
      @androidx.annotation.NonNull IncludeRowsBinding defaultDoubleItem,
      @androidx.annotation.NonNull IncludedSectionsBinding defaultSingleItem,
      @androidx.annotation.NonNull MoMoErrorView errorView,
      @androidx.annotation.NonNull FilterLayout filterLayout,
      @androidx.annotation.NonNull KeyboardDismissRecyclerView searchList,
      @androidx.annotation.NonNull ShimmerFrameLayout shimmer,
      @androidx.annotation.NonNull TextView categoryCrumbs) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.searchAdvanceLayout = searchAdvanceLayout;
    this.defaultDoubleItem = defaultDoubleItem;
    this.defaultSingleItem = defaultSingleItem;
    this.errorView = errorView;
    this.filterLayout = filterLayout;
    this.searchList = searchList;
    this.shimmer = shimmer;
    this.categoryCrumbs = categoryCrumbs;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SearchV3ContentBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    // id keeps the last id attempted. A break after a failed lookup of search_rv reports
    // search_rv, not any id inside the nested bindings.
    missingId: {
      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.search_advance_layout;
      AdvanceLayout searchAdvanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvanceLayout == null) {
        break missingId;
      }

      id = R.id.search_default_double_item;
      // The include is first found as a plain View so the missing-id path can report it; only then
      // is the nested binding built from it.
      View searchDefaultDoubleItem = ViewBindings.findChildViewById(rootView, id);
      if (searchDefaultDoubleItem == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight out of this method, before the
      // remaining lookups run.
      IncludeRowsBinding defaultDoubleItem = IncludeRowsBinding.bind(searchDefaultDoubleItem);

      id = R.id.search_default_single_item;
      View searchDefaultSingleItem = ViewBindings.findChildViewById(rootView, id);
      if (searchDefaultSingleItem == null) {
        break missingId;
      }
      // The single-item include follows the same two-step pattern, using IncludedSectionsBinding.
      IncludedSectionsBinding defaultSingleItem = IncludedSectionsBinding.bind(searchDefaultSingleItem);

      id = R.id.search_error_layout;
      // errorView comes from search_error_layout, filterLayout from search_filter_layout and
      // searchList from search_rv; the field names do not track these ids.
      MoMoErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.search_filter_layout;
      FilterLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.search_rv;
      KeyboardDismissRecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvCategoryCrumbs;
      TextView categoryCrumbs = ViewBindings.findChildViewById(rootView, id);
      if (categoryCrumbs == null) {
        break missingId;
      }

      // The root is cast last, after every child and both nested bindings exist.
      return new SearchV3ContentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          motionLayout, searchAdvanceLayout, defaultDoubleItem, defaultSingleItem, errorView,
          filterLayout, searchList, shimmer, categoryCrumbs);
    }
    // If search_rv is absent, id equals R.id.search_rv here, and the two nested bindings already
    // built are discarded along with the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
