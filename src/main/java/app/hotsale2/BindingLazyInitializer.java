package app.hotsale2;

import android.view.View;

import app.binding.ExplainingLiveBinding;

import bb0.a_2;

import cb0.r_2;

public final class BindingLazyInitializer extends r_2 implements a_2 {

    public final View view;

    public BindingLazyInitializer(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final ExplainingLiveBinding invoke() {
        // Binds the already inflated row view. GoodsViewHolder reads the result through its lazy.
        return ExplainingLiveBinding.bind(view);
    }
}
