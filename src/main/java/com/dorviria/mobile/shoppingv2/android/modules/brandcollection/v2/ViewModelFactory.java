/*
 * Factory that ignores which ViewModel class is requested and returns whatever its supplied
 * function builds. The cast to VM is unchecked, so the function must produce the requested type.
 */
package com.dorviria.mobile.shoppingv2.android.modules.brandcollection.v2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Function0 create;

    @Override
    public <VM extends ViewModel> VM create(Class<VM> modelClass) {
        Intrinsics.checkNotNull(modelClass, "modelClass");
        return (VM) this.create.invoke();
    }

    public ViewModelFactory(Function0 create) {
        this.create = create;
    }
}
