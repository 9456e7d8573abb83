/*
 * Holds one list row whose text view shows a KeyedItem's key. The view binding is not built in the
 * constructor but lazily, from the stored container view, the first time getBinding runs. After
 * that the same binding is reused, so each bind call only replaces the text of a recycled row.
 */
package app.search.brandholder;

import android.view.View;

import app.binding.SingleTextBinding;
import app.pelvofen.KeyedItem;
import app.search.text.BaseViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrandItemViewHolder extends BaseViewHolder<KeyedItem> {
    public final View containerView;
    /**
     * Built once on the first getBinding call and reused for every later bind of this row;
     * Kotlin's default lazy synchronizes that first build.
     */
    public final Lazy binding;
    public BrandItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.containerView = view;
        final class BindingFactory extends Lambda implements Function0 {
            public BindingFactory() {
                super(0);
            }

            @Override
            public final SingleTextBinding invoke() {
                return SingleTextBinding.bind(BrandItemViewHolder.this.getContainerView());
            }
        }

        this.binding = LazyKt.lazy(new BindingFactory());
    }

    public View getContainerView() {
        return this.containerView;
    }

    public final SingleTextBinding getBinding() {
        return (SingleTextBinding) this.binding.getValue();
    }

    @Override
    public void bind(int n, KeyedItem item) {
        this.bindBrand(n, (KeyedItem) item);
    }

    /**
     * Shows the item's key in firstText; the position argument is not read.
     */
    public void bindBrand(int position, KeyedItem item) {
        Intrinsics.checkNotNullParameter(item, "t");
        this.getBinding().firstText.setText(item.getKey());
    }
}
