/*
 * Row holder for settings lists that keeps the inflated row binding and writes a SolneTixSetting's
 * title and icon into it on each bind.
 */
package solnetix.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import app.binding.MoreSettingItemBinding;

public final class SolneTixViewHolder extends BindableViewHolder {

    public final MoreSettingItemBinding binding;

    public SolneTixViewHolder(MoreSettingItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.binding = binding;
    }

    @Override
    public void bindData(Object item) {
        // Throws ClassCastException if the adapter list holds anything other than SolneTixSetting.
        bind((SolneTixSetting) item);
    }

    /**
     * Both views are set every time, because a recycled row keeps the previous item's text and
     * image until they are overwritten.
     */
    public void bind(SolneTixSetting data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.binding.title.setText(data.getTitle());
        this.binding.icon.setImageResource(data.getIconRes());
    }
}
