package app.search.text;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder extends BaseViewHolder {
    public final ViewBinding binding;

    public BindingViewHolder(ViewBinding binding) {
        // The item view comes from binding.getRoot(), which is called before the field is stored.
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(int position, Object t) {
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
