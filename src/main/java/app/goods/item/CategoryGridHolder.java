/*
 * Shows a wrapper's categories in a nested three-column grid, with an optional see-more control.
 * The constructor sets up the layout manager, spacing and adapter once; bind only swaps the
 * submitted list and toggles the see-more view. When the wrapper has more categories, only its
 * visible subset is submitted, and a debounced tap on see-more passes the wrapper and the grid's
 * measured height to the listener's action.
 */
package app.goods.item;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CategoryListBinding;
import app.home.model.CategoryBarWrapperV2;
import app.search.text.BaseViewHolder;
import app.view.CategoryAdapter;
import app.view.GridSpacingDecoration;
import util.ViewUtils;
import callbacks.ListScreenCallbacks;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class CategoryGridHolder extends BaseViewHolder<CategoryBarWrapperV2> {

  public final CategoryListBinding binding;

  /**
   * Holds the single adapter used by the span lookup, the RecyclerView and bind; it is created on
   * the first getAdapter call, which the constructor itself makes.
   */
  public final Lazy adapterLazy;

  public final ListScreenCallbacks listener;

  public CategoryGridHolder(CategoryListBinding binding, ListScreenCallbacks listener) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.binding = binding;
    this.listener = listener;
    this.adapterLazy = LazyKt.lazy(AdapterFactory.instance);
    RecyclerView rvCategoryV2 = binding.categoryBar;
    GridLayoutManager gridLayoutManager = new GridLayoutManager(rvCategoryV2.getContext(), 3);
    // Category cells take one of the three columns; every other row spans the full width.
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // A position of -1 gets the full width without asking the adapter for a view type.
        if (position == -1) {
          return 3;
        }
        return CategoryGridHolder.this.getAdapter().getItemViewType(position) == 10011 ? 1 : 3;
      }
    });
    rvCategoryV2.setLayoutManager(gridLayoutManager);
    rvCategoryV2.addItemDecoration(new GridSpacingDecoration(3));
    rvCategoryV2.setAdapter(getAdapter());
    // The listener may be null; in that case no category click handler is set on the adapter.
    if (listener != null) {
      getAdapter().setCategoryClickListener(listener.getOnEmpty());
    }
  }

  public final CategoryAdapter getAdapter() {
    return (CategoryAdapter) this.adapterLazy.getValue();
  }

  @Override
  public void bind(int position, CategoryBarWrapperV2 t) {
    Intrinsics.checkNotNullParameter(t, "t");
    if (t.hasMoreCategories()) {
      FrameLayout layoutSeeMore = this.binding.seeMoreLayout;
      Intrinsics.checkNotNullExpressionValue(layoutSeeMore, "binding.layoutSeeMore");
      ViewUtils.show(layoutSeeMore);
      getAdapter().submitList(t.getVisibleCategories());
      View root = this.binding.seeMoreLayout;
      // A new timestamp on each bind restarts the 700 ms debounce for the newly bound wrapper.
      final LongRef longRef = new LongRef();
      root.setOnClickListener(new SeeMoreClickListener(longRef, 700L, this, t));
      return;
    }
    FrameLayout layoutSeeMore2 = this.binding.seeMoreLayout;
    Intrinsics.checkNotNullExpressionValue(layoutSeeMore2, "binding.layoutSeeMore");
    ViewUtils.hide(layoutSeeMore2);
    getAdapter().submitList(t.getCategoryItems());
  }

  public final CategoryListBinding getBinding() {
    return this.binding;
  }

  public final ListScreenCallbacks getListener() {
    return this.listener;
  }
}
