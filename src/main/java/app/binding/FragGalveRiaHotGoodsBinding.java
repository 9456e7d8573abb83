package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.MoMoErrorView;
import com.facebook.shimmer.ShimmerFrameLayout;

/** Binding for frag_five_hr_hot_goods, the 5-hour hub's hot goods page: the pulled list, its shimmer and error views. */
public final class FragGalveRiaHotGoodsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final MoMoErrorView errorView;
  @NonNull
  public final RecyclerView rvList;
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragGalveRiaHotGoodsBinding(@NonNull FrameLayout rootView, @NonNull MoMoErrorView errorView,
      @NonNull RecyclerView rvList, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.rvList = rvList;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGalveRiaHotGoodsBinding bind(@NonNull View rootView) {
    return new FragGalveRiaHotGoodsBinding((FrameLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.errorView),
        ViewBindings.findChildViewById(rootView, R.id.rvList),
        ViewBindings.findChildViewById(rootView, R.id.shimmerLayout),
        ViewBindings.findChildViewById(rootView, R.id.swipeRefresh));
  }
}
