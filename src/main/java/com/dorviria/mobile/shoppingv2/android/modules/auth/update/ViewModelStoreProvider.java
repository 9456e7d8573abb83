package com.dorviria.mobile.shoppingv2.android.modules.auth.update;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import bb0.Function0;

import cb0.Lambda;

import oa0.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    @Override
    public final ViewModelStore invoke() {
        // The store comes from the owner held in the shared lazy, the same owner the extras and
        // factory providers use.
        return FragmentViewModelLazyKt.a(ownerLazy).getViewModelStore();
    }

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }


}
