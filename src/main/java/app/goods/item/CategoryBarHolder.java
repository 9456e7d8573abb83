/*
 * Shows one category crumb as a text label and sends taps on it, debounced to 700 ms, to a click
 * function given at construction, which receives the item's category.
 */
package app.goods.item;

import android.widget.TextView;

import app.binding.CategoryListElementBinding;
import app.home.model.CategoryCrumbItem;
import app.search.text.BaseViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class CategoryBarHolder extends BaseViewHolder<CategoryCrumbItem> {

  public final CategoryListElementBinding binding;

  public Function1 onCategoryBarItemClick;

  public CategoryBarHolder(CategoryListElementBinding binding, Function1 onCategoryBarItemClick) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(onCategoryBarItemClick, "onCategoryBarItemClick");
    this.binding = binding;
    this.onCategoryBarItemClick = onCategoryBarItemClick;
  }

  public final Function1 getOnCategoryBarItemClick() {
    return this.onCategoryBarItemClick;
  }

  @Override
  public void bind(int position, CategoryCrumbItem t) {
    Intrinsics.checkNotNullParameter(t, "t");
    TextView textView = this.binding.textView;
    textView.setText(t.getCategoryName());
    // A fresh timestamp starts at zero on each bind, so the first tap after binding always passes
    // and a recycled holder does not carry over the previous item's timing.
    final LongRef longRef = new LongRef();
    textView.setOnClickListener(new DebouncedClickListener(longRef, 700L, this, t));
  }
}
