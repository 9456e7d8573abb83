/*
 * Binds the search result layout under a ConstraintLayout root: a category bar, a motion layout,
 * several search sub-layouts, a result list, a shimmer placeholder and collapse controls. bind
 * first requires the expandableCateMap child and wraps it in a CategoryListBinding, then looks up
 * fifteen more ids in field order. Along the way it wraps the two default item includes in
 * IncludeRowsBinding and IncludedSectionsBinding. The first missing id is turned into its resource
 * name and thrown as a NullPointerException. Otherwise all sixteen references go to the
 * constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.KeyboardDismissRecyclerView;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.AdvanceLayout;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.filter.FilterLayout;
import com.dorviria.module.base.ui.MoMoErrorView;

public final class SearchResultBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built from the child with id expandableCateMap, so the layout id does not match this field's
   * name.
   */
  @NonNull
  public final CategoryListBinding categoryBar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout layoutCategoryBar;

  @NonNull
  public final MotionLayout motion;

  @NonNull
  public final RecyclerView rvCategoryBarOutside;

  @NonNull
  public final AdvanceLayout searchAdvanceLayout;

  /**
   * Wraps the search_default_double_item child; the double and single includes map to
   * IncludeRowsBinding and IncludedSectionsBinding respectively, names that do not share the
   * fields' wording.
   */
  @NonNull
  public final IncludeRowsBinding searchDefaultDoubleItem;

  @NonNull
  public final IncludedSectionsBinding searchDefaultSingleItem;

  @NonNull
  public final MoMoErrorView searchErrorLayout;

  @NonNull
  public final FilterLayout searchFilterLayout;

  @NonNull
  public final KeyboardDismissRecyclerView searchRv;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tvCategoryCrumbs;

  @NonNull
  public final TextView tvCollapse;

  @NonNull
  public final ConstraintLayout viewCollapse;

  @NonNull
  public final View viewOutside;

  public SearchResultBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CategoryListBinding categoryBar, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout layoutCategoryBar, @NonNull MotionLayout motion,
      @NonNull RecyclerView rvCategoryBarOutside, @NonNull AdvanceLayout searchAdvanceLayout,
      @NonNull IncludeRowsBinding searchDefaultDoubleItem,
      @NonNull IncludedSectionsBinding searchDefaultSingleItem,
      @NonNull MoMoErrorView searchErrorLayout, @NonNull FilterLayout searchFilterLayout,
      @NonNull KeyboardDismissRecyclerView searchRv, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView tvCategoryCrumbs, @NonNull TextView tvCollapse,
      @NonNull ConstraintLayout viewCollapse, @NonNull View viewOutside) {
    this.rootView = rootView;
    this.categoryBar = categoryBar;
    this.ivArrow = ivArrow;
    this.layoutCategoryBar = layoutCategoryBar;
    this.motion = motion;
    this.rvCategoryBarOutside = rvCategoryBarOutside;
    this.searchAdvanceLayout = searchAdvanceLayout;
    this.searchDefaultDoubleItem = searchDefaultDoubleItem;
    this.searchDefaultSingleItem = searchDefaultSingleItem;
    this.searchErrorLayout = searchErrorLayout;
    this.searchFilterLayout = searchFilterLayout;
    this.searchRv = searchRv;
    this.shimmer = shimmer;
    this.tvCategoryCrumbs = tvCategoryCrumbs;
    this.tvCollapse = tvCollapse;
    this.viewCollapse = viewCollapse;
    this.viewOutside = viewOutside;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding2 bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the exception then reports.
    int id;
    missingId: {
      id = R.id.expandableCateMap;
      View expandableCateMap = ViewBindings.findChildViewById(rootView, id);
      // Unlike the other lookups, this one nests the rest of the method inside a non-null test.
      // When expandableCateMap is absent, control falls out of the if and then out of the labeled
      // block with id still set to it, so the same missing-view error names expandableCateMap.
      if (expandableCateMap != null) {
        // The category list binding is built before any other child is looked up, so anything it
        // raises precedes every later check.
        CategoryListBinding categoryBar = CategoryListBinding.bind(expandableCateMap);
        id = R.id.ivArrow;
        ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivArrow == null) {
          break missingId;
        }

        id = R.id.layoutCategoryBar;
        ConstraintLayout layoutCategoryBar = ViewBindings.findChildViewById(rootView, id);
        if (layoutCategoryBar == null) {
          break missingId;
        }

        // motion is looked up like any other child; the binding sets no transition or state on it.
        id = R.id.motion;
        MotionLayout motion = ViewBindings.findChildViewById(rootView, id);
        if (motion == null) {
          break missingId;
        }

        id = R.id.rvCategoryBarOutside;
        RecyclerView rvCategoryBarOutside = ViewBindings.findChildViewById(rootView, id);
        if (rvCategoryBarOutside == null) {
          break missingId;
        }

        id = R.id.search_advance_layout;
        AdvanceLayout searchAdvanceLayout = ViewBindings.findChildViewById(rootView, id);
        if (searchAdvanceLayout == null) {
          break missingId;
        }

        id = R.id.search_default_double_item;
        View searchDefaultDoubleItem = ViewBindings.findChildViewById(rootView, id);
        if (searchDefaultDoubleItem == null) {
          break missingId;
        }
        // Each included sub-layout is wrapped right after its view is found, and the raw view is
        // then dropped; only the wrapper reaches the constructor.
        IncludeRowsBinding binding_searchDefaultDoubleItem = IncludeRowsBinding.bind(searchDefaultDoubleItem);

        id = R.id.search_default_single_item;
        View searchDefaultSingleItem = ViewBindings.findChildViewById(rootView, id);
        if (searchDefaultSingleItem == null) {
          break missingId;
        }
        IncludedSectionsBinding binding_searchDefaultSingleItem = IncludedSectionsBinding.bind(searchDefaultSingleItem);

        id = R.id.search_error_layout;
        MoMoErrorView searchErrorLayout = ViewBindings.findChildViewById(rootView, id);
        if (searchErrorLayout == null) {
          break missingId;
        }

        id = R.id.search_filter_layout;
        FilterLayout searchFilterLayout = ViewBindings.findChildViewById(rootView, id);
        if (searchFilterLayout == null) {
          break missingId;
        }

        // If search_rv exists but is not a KeyboardDismissRecyclerView, the cast at this
        // assignment throws ClassCastException instead of breaking out.
        id = R.id.search_rv;
        KeyboardDismissRecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
        if (searchRv == null) {
          break missingId;
        }

        id = R.id.shimmer;
        ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
        if (shimmer == null) {
          break missingId;
        }

        id = R.id.tvCategoryCrumbs;
        TextView tvCategoryCrumbs = ViewBindings.findChildViewById(rootView, id);
        if (tvCategoryCrumbs == null) {
          break missingId;
        }

        id = R.id.tvCollapse;
        TextView tvCollapse = ViewBindings.findChildViewById(rootView, id);
        if (tvCollapse == null) {
          break missingId;
        }

        id = R.id.viewCollapse;
        ConstraintLayout viewCollapse = ViewBindings.findChildViewById(rootView, id);
        if (viewCollapse == null) {
          break missingId;
        }

        id = R.id.viewOutside;
        View viewOutside = ViewBindings.findChildViewById(rootView, id);
        if (viewOutside == null) {
          break missingId;
        }

        // Sixteen references plus the root, in the constructor's parameter order; a root that is
        // not a ConstraintLayout fails the cast here after every lookup has passed.
        return new SearchResultBinding2((ConstraintLayout) rootView, categoryBar, ivArrow,
            layoutCategoryBar, motion, rvCategoryBarOutside, searchAdvanceLayout,
            binding_searchDefaultDoubleItem, binding_searchDefaultSingleItem, searchErrorLayout,
            searchFilterLayout, searchRv, shimmer, tvCategoryCrumbs, tvCollapse, viewCollapse,
            viewOutside);
      }
    }
    // The message carries the full resource name in package:type/entry form rather than the bare
    // entry, so a missing search_rv shows up with its package and id type in front.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
