/*
 * Row holder that shows a TextItem's text in the secondText view of a lazily created
 * SingleTextBinding.
 */
package app.holder;

import android.view.View;

import app.binding.SingleTextBinding;
import app.item.TextItem;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TextItemViewHolder extends BaseViewHolder {

    public final View containerView;
    public final Lazy binding;

    public View getContainerView() {
        return this.containerView;
    }

    public final SingleTextBinding getBinding() {
        return (SingleTextBinding)this.binding.getValue();
    }



    public TextItemViewHolder(View containerView) {
        super(containerView);
        Intrinsics.h(containerView, "containerView");
        this.containerView = containerView;
        // The binding is built from the container view on first use and kept for the holder's
        // lifetime.
        this.binding = LazyKt.a(() -> SingleTextBinding.bind(getContainerView()));
    }


    @Override
    public void bind(int position, Object data) {
        // Data of any type other than TextItem fails the cast.
        bindText(position, (TextItem) data);
    }

    public void bindText(int position, TextItem t) {
        Intrinsics.h(t, "t");
        getBinding().secondText.setText(t.getText());
    }

}
