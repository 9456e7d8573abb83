/*
 * Zero-argument function that binds an ExplainingLiveBinding to the held view; each invoke runs
 * bind again and stores no result, so any caching is up to the caller.
 */
package app.hotsale2;

import android.view.View;

import app.binding.ExplainingLiveBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BindingLazyInitializer extends Lambda implements Function0 {

    public final View view;

    public BindingLazyInitializer(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final ExplainingLiveBinding invoke() {
        return ExplainingLiveBinding.bind(view);
    }
}
