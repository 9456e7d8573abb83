package app.search.text;

import cb0.q_2;
import w5.a_2;

public final class BindingViewHolder extends BaseViewHolder {
    public final a_2 binding;

    public BindingViewHolder(a_2 binding) {
        // The item view comes from binding.d(), which is called before the field is stored.
        super(binding.d());
        this.binding = binding;
    }

    @Override
    public void bind(int position, Object t) {
        q_2.h(t, "t");
    }
}
