/*
 * Shows a TextItem's content in a single text view at the size the item carries, binding the
 * layout lazily on first access.
 */
package app.member.holder;

import android.view.View;

import app.binding.TextOnlyBinding;
import app.recycling.wrapper.TextItem;
import app.search.text.BaseViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class TextSizeViewHolder extends BaseViewHolder {
    public final View containerView;
    public final Lazy binding$delegate;

    public TextSizeViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.containerView = view;
        this.binding$delegate = LazyKt.lazy(() -> TextOnlyBinding.bind(getContainerView()));
    }

    public final TextOnlyBinding getBinding() {
        return (TextOnlyBinding) this.binding$delegate.getValue();
    }

    @Override
    public void bind(int position, Object item) {
        // An item of any other type throws ClassCastException.
        bindData(position, (TextItem) item);
    }

    public void bindData(int pos, TextItem t) {
        Intrinsics.checkNotNullParameter(t, "t");

        // The one-argument setTextSize reads the value as scaled pixels (sp), so the text follows
        // the user's font scale.
        getBinding().text.setTextSize(t.getSize());
        getBinding().text.setText(t.getContent());
    }

    public View getContainerView() {
        return this.containerView;
    }
}
