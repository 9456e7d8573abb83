/*
 * Hosts the filter bar and the advance classification row for a list screen, and wires both to the
 * shared list-screen callbacks. The constructor puts both layouts into their fake mode. It routes
 * the advance layout's result and selection events to the listener's filter callbacks and
 * category-selected function. bind rebuilds the filter layout only when the wrapper is flagged for
 * a refresh. It rebuilds the advance row only when the wrapper is flagged expanded or no search
 * result exists yet, so repeated binds of the same wrapper mostly just toggle the advance row's
 * visibility.
 */
package app.goods.item;

import android.view.View;

import app.binding.FakeGoodsLayoutBinding;
import app.callback2.ResultCallback;
import app.core.IntPreferenceStore;
import app.home.model.FilterBarWrapper;
import app.search.text.BaseViewHolder;
import util.ViewUtils;
import callbacks.ListScreenCallbacks;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationAdvanceLayout;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationFilterLayout;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClassificationHolder extends BaseViewHolder<FilterBarWrapper> {

  public final ListScreenCallbacks listener;

  public final View containerView;

  public final Lazy bindingLazy;

  public ClassificationHolder(View containerView, ListScreenCallbacks listener) {
    super(containerView);
    Intrinsics.checkNotNullParameter(containerView, "containerView");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
    this.containerView = containerView;
    this.bindingLazy = LazyKt.lazy(new Function0<FakeGoodsLayoutBinding>() {
      @Override
      public final FakeGoodsLayoutBinding invoke() {
        return FakeGoodsLayoutBinding.bind(ClassificationHolder.this.getContainerView());
      }
    });
    // Reading the binding here forces the lazy bind to run during construction, so every later
    // getBinding call returns this same object.
    FakeGoodsLayoutBinding layoutFilter = getBinding();
    ClassificationFilterLayout classificationFilterLayout = layoutFilter.filterLayout;
    classificationFilterLayout.setFakeListener(listener);
    classificationFilterLayout.showFakeLayout();
    classificationFilterLayout.setSyncInfoListener(new ClassificationFilterLayout.SyncInfoListener() {
    });
    ClassificationAdvanceLayout classificationAdvanceLayout = layoutFilter.advanceLayout;
    classificationAdvanceLayout.showFakeLayout();
    classificationAdvanceLayout.setSyncInfoListener(new ResultCallback() {
      @Override
      public void onResult(boolean isShow, int totalCount, String lastSelectedTitle) {
        Intrinsics.checkNotNullParameter(lastSelectedTitle, "lastSelectedTitle");
        ClassificationHolder.this.getListener().getFilterCallbacks().onResult(isShow, totalCount, lastSelectedTitle);
      }

      @Override
      public void onSelected(int index) {
        // The selected index is boxed because the callback is a generic one-argument function.
        ClassificationHolder.this.getListener().getOnCategorySelected().invoke(Integer.valueOf(index));
      }
    });
  }

  public final FakeGoodsLayoutBinding getBinding() {
    return (FakeGoodsLayoutBinding) this.bindingLazy.getValue();
  }

  public View getContainerView() {
    return this.containerView;
  }

  @Override
  public void bind(int position, FilterBarWrapper t) {
    Intrinsics.checkNotNullParameter(t, "t");
    FakeGoodsLayoutBinding binding = getBinding();
    ClassificationFilterLayout filterLayout = binding.filterLayout;
    // The flag is cleared before the layout is rebuilt, so each refresh request is applied once
    // even if the holder is bound again.
    if (t.isPendingRefresh()) {
      t.setPendingRefresh(false);
      filterLayout.setInitFilterLayoutData(t.getState().getResolvedSearchParam(), false, t.isSpecialType());
      if (t.isNotSpecialType()) {
        filterLayout.showHotView();
      } else {
        filterLayout.hideHotView();
      }
      filterLayout.setPublishingView(t.isSpecialCategory());
      filterLayout.setSyncFilterBarRowIcon(IntPreferenceStore.instance.getValue());
    }
    ClassificationAdvanceLayout filterAdvance = binding.advanceLayout;
    if (t.hasNoFilterData()) {
      Intrinsics.checkNotNullExpressionValue(filterAdvance, "bindView$lambda$5$lambda$4");
      ViewUtils.hide(filterAdvance);
    } else {
      // The advance row is rebuilt when the wrapper asks for it or when the filter layout's helper
      // has no search result yet; the expanded flag is reset first so the next bind does not
      // rebuild it again.
      if (t.isFilterExpanded() || binding.filterLayout.getAdvanceHelper().getSearchResult() == null) {
        t.setFilterExpanded(false);
        filterAdvance.setInitLayoutClassification(t.getState(), binding.filterLayout.getAdvanceHelper());
        // A negative selected index skips the scroll; an index of 2 scrolls the row toward item 2.
        if (t.getSelectedIndex() >= 0) {
          filterAdvance.setScrollToStartX(t.getSelectedIndex());
        }
      }
      Intrinsics.checkNotNullExpressionValue(filterAdvance, "bindView$lambda$5$lambda$4");
      ViewUtils.show(filterAdvance);
    }
  }

  public final ListScreenCallbacks getListener() {
    return this.listener;
  }
}
