package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.AdvanceLayout;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.filter.FilterLayout;
import com.dorviria.module.base.ui.MoMoErrorView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for search_five_hour, the five-hour search result page. The root is the MotionLayout
 * (motion); expandableCateMap holds the binding of the included category bar.
 */
public final class SearchFiveHourBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final MotionLayout motion;

  @NonNull
  public final CategoryListBinding expandableCateMap;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout layoutCategoryBar;

  @NonNull
  public final RecyclerView rvCategoryBarOutside;

  @NonNull
  public final AdvanceLayout searchAdvanceLayout;

  @NonNull
  public final MoMoErrorView searchErrorLayout;

  @NonNull
  public final FilterLayout searchFilterLayout;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tvCategoryCrumbs;

  @NonNull
  public final TextView tvCollapse;

  @NonNull
  public final View viewCollapse;

  @NonNull
  public final View viewOutside;

  private SearchFiveHourBinding(@NonNull MotionLayout rootView,
      @NonNull CategoryListBinding expandableCateMap, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout layoutCategoryBar, @NonNull RecyclerView rvCategoryBarOutside,
      @NonNull AdvanceLayout searchAdvanceLayout, @NonNull MoMoErrorView searchErrorLayout,
      @NonNull FilterLayout searchFilterLayout, @NonNull RecyclerView searchRv,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView tvCategoryCrumbs,
      @NonNull TextView tvCollapse, @NonNull View viewCollapse, @NonNull View viewOutside) {
    this.rootView = rootView;
    this.motion = rootView;
    this.expandableCateMap = expandableCateMap;
    this.ivArrow = ivArrow;
    this.layoutCategoryBar = layoutCategoryBar;
    this.rvCategoryBarOutside = rvCategoryBarOutside;
    this.searchAdvanceLayout = searchAdvanceLayout;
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
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFiveHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_five_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFiveHourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.expandableCateMap;
      View expandableCateMap = ViewBindings.findChildViewById(rootView, id);
      if (expandableCateMap == null) {
        break missingId;
      }
      CategoryListBinding binding_expandableCateMap = CategoryListBinding.bind(expandableCateMap);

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

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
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
      View viewCollapse = ViewBindings.findChildViewById(rootView, id);
      if (viewCollapse == null) {
        break missingId;
      }

      id = R.id.viewOutside;
      View viewOutside = ViewBindings.findChildViewById(rootView, id);
      if (viewOutside == null) {
        break missingId;
      }

      return new SearchFiveHourBinding((MotionLayout) rootView, binding_expandableCateMap, ivArrow,
          layoutCategoryBar, rvCategoryBarOutside, searchAdvanceLayout, searchErrorLayout,
          searchFilterLayout, searchRv, shimmer, tvCategoryCrumbs, tvCollapse, viewCollapse,
          viewOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
