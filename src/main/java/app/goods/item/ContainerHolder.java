/*
 * Binds a spacer row whose container height is taken from the item's value; the view binding is
 * created lazily from the holder's root view on first access.
 */
package app.goods.item;

import android.view.View;

import app.binding.GoodsListEmptyItemBinding;
import app.home.model.ValueItem;
import app.search.text.BaseViewHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerHolder extends BaseViewHolder<ValueItem> {

  public final View containerView;

  public final Lazy bindingLazy;

  public ContainerHolder(View containerView) {
    super(containerView);
    Intrinsics.checkNotNullParameter(containerView, "containerView");
    this.containerView = containerView;
    this.bindingLazy = LazyKt.lazy(new Function0<GoodsListEmptyItemBinding>() {
      @Override
      public final GoodsListEmptyItemBinding invoke() {
        return GoodsListEmptyItemBinding.bind(ContainerHolder.this.getContainerView());
      }
    });
  }

  public final GoodsListEmptyItemBinding getBinding() {
    return (GoodsListEmptyItemBinding) this.bindingLazy.getValue();
  }

  public View getContainerView() {
    return this.containerView;
  }

  @Override
  public void bind(int position, ValueItem t) {
    Intrinsics.checkNotNullParameter(t, "t");
    // The value goes straight into the existing layout params, which hold heights in pixels, and
    // the container picks it up on its next layout pass.
    getBinding().container.getLayoutParams().height = t.getValue();
  }
}
