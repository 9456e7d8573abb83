/*
 * Binds an inflated classification list screen: an error view, a filter bar, a RecyclerView, two
 * custom filter layouts, a shimmer placeholder and two included item layouts. Only bind is
 * offered, so the caller inflates the layout first. bind checks eight ids in a fixed order and
 * wraps each included layout in its own binding right after finding its root. It then returns the
 * full binding or throws an exception naming the first id not found.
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

/**
 * Every field is assigned once in the constructor from bind's results. The two item fields hold
 * bindings of included layouts, not views.
 */
public final class ClassificationListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MoMoErrorView errorView;

  @NonNull
  public final ConstraintLayout filterAdvanceBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ClassificationAdvanceLayout searchAdvanceLayout;

  @NonNull
  public final SearchDefaultDoubleItemBinding searchDefaultDoubleItem;

  @NonNull
  public final SearchDefaultSingleItemBinding searchDefaultSingleItem;

  @NonNull
  public final ClassificationFilterLayout searchFilterLayout;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  public ClassificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoMoErrorView errorView, @NonNull ConstraintLayout filterAdvanceBar,
      @NonNull RecyclerView rvList, @NonNull ClassificationAdvanceLayout searchAdvanceLayout,
      @NonNull SearchDefaultDoubleItemBinding searchDefaultDoubleItem,
      @NonNull SearchDefaultSingleItemBinding searchDefaultSingleItem,
      @NonNull ClassificationFilterLayout searchFilterLayout,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.filterAdvanceBar = filterAdvanceBar;
    this.rvList = rvList;
    this.searchAdvanceLayout = searchAdvanceLayout;
    this.searchDefaultDoubleItem = searchDefaultDoubleItem;
    this.searchDefaultSingleItem = searchDefaultSingleItem;
    this.searchFilterLayout = searchFilterLayout;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassificationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id the exception reports. With rvList and shimmer
      // both missing, rvList is named because its check comes first.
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

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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
      // The double item's binding is created here, between lookups, so it is only built once its
      // root was found. If that nested bind throws, it does so before search_default_single_item
      // is checked.
      SearchDefaultDoubleItemBinding binding_searchDefaultDoubleItem =
          SearchDefaultDoubleItemBinding.bind(searchDefaultDoubleItem);

      id = R.id.search_default_single_item;
      View searchDefaultSingleItem = ViewBindings.findChildViewById(rootView, id);
      if (searchDefaultSingleItem == null) {
        break missingId;
      }
      // Built the same way as the double item, from the root found under
      // search_default_single_item.
      SearchDefaultSingleItemBinding binding_searchDefaultSingleItem =
          SearchDefaultSingleItemBinding.bind(searchDefaultSingleItem);

      id = R.id.search_filter_layout;
      // Like search_advance_layout, this is a project-specific layout class, so the view under
      // this id must be of that class.
      ClassificationFilterLayout searchFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterLayout == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. The constructor receives the nested
      // bindings, not the raw included roots.
      return new ClassificationListBinding((ConstraintLayout) rootView, errorView, filterAdvanceBar,
          rvList, searchAdvanceLayout, binding_searchDefaultDoubleItem,
          binding_searchDefaultSingleItem, searchFilterLayout, shimmer);
    }
    // On this path id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
