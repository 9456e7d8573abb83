/*
 * Binds MakeupViewModel.initSkuHandler to the view model given at construction, as the no-argument
 * callback MakeupCameraScreenLambda puts in the initSkuHandler slot.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InitSkuHandlerRef extends FunctionReferenceImpl implements Function0 {
    public InitSkuHandlerRef(Object receiver) {
        // The name and signature strings describe the bound method as a Kotlin function reference;
        // invoke calls the method directly.
        super(0, receiver, MakeupViewModel.class, "initSkuHandler", "initSkuHandler()V", 0);
    }

    @Override
    public Object invoke() {
        ((MakeupViewModel) this.receiver).initSkuHandler();
        return Unit.INSTANCE;
    }
}
