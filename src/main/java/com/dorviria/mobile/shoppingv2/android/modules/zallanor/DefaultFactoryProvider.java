/*
 * Zero-argument function that hands back the host activity's default ViewModel factory, letting a
 * fragment build view models with the same factory its activity uses.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment receiver;

    public DefaultFactoryProvider(Fragment fragment) {
        super(0);
        this.receiver = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity() throws IllegalStateException when the fragment is not attached, so
        // invoke only works while it is; the null checks below throw with the given message.
        ComponentActivity componentActivity = this.receiver.requireActivity();
        Intrinsics.checkNotNullExpressionValue(componentActivity, "requireActivity()");
        ViewModelProvider.Factory defaultFactory = componentActivity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultFactory;
    }
}
