/*
 * Wraps a stored view-model-building function in a new ViewModelFactory on each invoke;
 * ViewModelLazy in the activity calls it when the view model is first needed.
 */
package com.dorviria.mobile.shoppingv2.android.modules.brandcollection.v2;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final Function0 create;

    @Override
    public final ViewModelProvider.Factory invoke() {

        return new ViewModelFactory(this.create);
    }

    public ViewModelFactoryProvider(Function0 create) {
        super(0);
        this.create = create;
    }
}
