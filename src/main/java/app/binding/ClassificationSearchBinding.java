/*
 * Binds an inflated classification search screen: a filter bar, custom advance and filter layouts,
 * an error view, a RecyclerView, a shimmer placeholder, a plain background view and two included
 * item layouts. Only bind is offered, so the caller inflates first. bind checks nine ids in a
 * fixed order and builds a nested binding for each included item as soon as its root is found. It
 * then returns the binding or throws an exception naming the first id it could not find.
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
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationAdvanceLayout;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationFilterLayout;
import com.dorviria.module.base.ui.MoMoErrorView;

public final class ClassificationSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout filterAdvanceBar;

  @NonNull
  public final ClassificationAdvanceLayout searchAdvanceLayout;

  /**
   * Holds a binding of an included layout rather than a view, as does searchDefaultSingleItem.
   */
  @NonNull
  public final SearchDefaultDoubleItemBinding searchDefaultDoubleItem;

  @NonNull
  public final SearchDefaultSingleItemBinding searchDefaultSingleItem;

  @NonNull
  public final MoMoErrorView searchErrorLayout;

  @NonNull
  public final ClassificationFilterLayout searchFilterLayout;

  @NonNull
  public final RecyclerView searchMarketingList;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Typed as plain View, so any view class under viewArcBg satisfies the lookup.
   */
  @NonNull
  public final View viewArcBg;

  public ClassificationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterAdvanceBar,
      @NonNull ClassificationAdvanceLayout searchAdvanceLayout,
      @NonNull SearchDefaultDoubleItemBinding searchDefaultDoubleItem,
      @NonNull SearchDefaultSingleItemBinding searchDefaultSingleItem,
      @NonNull MoMoErrorView searchErrorLayout, @NonNull ClassificationFilterLayout searchFilterLayout,
      @NonNull RecyclerView searchMarketingList, @NonNull ShimmerFrameLayout shimmer,
      @NonNull View viewArcBg) {
    this.rootView = rootView;
    this.filterAdvanceBar = filterAdvanceBar;
    this.searchAdvanceLayout = searchAdvanceLayout;
    this.searchDefaultDoubleItem = searchDefaultDoubleItem;
    this.searchDefaultSingleItem = searchDefaultSingleItem;
    this.searchErrorLayout = searchErrorLayout;
    this.searchFilterLayout = searchFilterLayout;
    this.searchMarketingList = searchMarketingList;
    this.shimmer = shimmer;
    this.viewArcBg = viewArcBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassificationSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id. If search_advance_layout is missing, filter_advance_bar
      // has already been found and id holds R.id.search_advance_layout when the block is left.
      id = R.id.filter_advance_bar;
      ConstraintLayout filterAdvanceBar = ViewBindings.findChildViewById(rootView, id);
      if (filterAdvanceBar == null) {
        break missingId;
      }

      id = R.id.search_advance_layout;
      ClassificationAdvanceLayout searchAdvanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAdvanceLayout == null) {
        break missingId;
      }

      id = R.id.search_default_double_item;
      View searchDefaultDoubleItem = ViewBindings.findChildViewById(rootView, id);
      if (searchDefaultDoubleItem == null) {
        break missingId;
      }
      // Built only after its root was found, and before the single item is looked up, so a throw
      // from this nested bind comes first.
      SearchDefaultDoubleItemBinding binding_searchDefaultDoubleItem =
          SearchDefaultDoubleItemBinding.bind(searchDefaultDoubleItem);

      id = R.id.search_default_single_item;
      View searchDefaultSingleItem = ViewBindings.findChildViewById(rootView, id);
      if (searchDefaultSingleItem == null) {
        break missingId;
      }
      // Wraps the root found under search_default_single_item in that layout's own binding.
      SearchDefaultSingleItemBinding binding_searchDefaultSingleItem =
          SearchDefaultSingleItemBinding.bind(searchDefaultSingleItem);

      id = R.id.search_error_layout;
      // The error view is looked up under search_error_layout, and that id is what a failure
      // reports.
      MoMoErrorView searchErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchErrorLayout == null) {
        break missingId;
      }

      id = R.id.search_filter_layout;
      ClassificationFilterLayout searchFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterLayout == null) {
        break missingId;
      }

      // The field name and id differ here: the RecyclerView is looked up under
      // search_marketing_rv. If it is missing, the exception names that id, not
      // searchMarketingList.
      id = R.id.search_marketing_rv;
      RecyclerView searchMarketingList = ViewBindings.findChildViewById(rootView, id);
      if (searchMarketingList == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.viewArcBg;
      View viewArcBg = ViewBindings.findChildViewById(rootView, id);
      if (viewArcBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all nine
      // lookups succeeded.
      return new ClassificationSearchBinding((ConstraintLayout) rootView, filterAdvanceBar,
          searchAdvanceLayout, binding_searchDefaultDoubleItem, binding_searchDefaultSingleItem,
          searchErrorLayout, searchFilterLayout, searchMarketingList, shimmer, viewArcBg);
    }
    // id still holds whichever of the nine ids failed first, and getResourceName turns it into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
