/*
 * Binds MakeupViewModel.updateMakeupGoodIndex to a view model as a callback taking one int,
 * installed on MakeupCameraEvent through setUpdateMakeupGoodIndex on each composition.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class UpdateMakeupGoodIndexRef extends FunctionReferenceImpl implements Function1 {
    public UpdateMakeupGoodIndexRef(Object receiver) {
        super(1, receiver, MakeupViewModel.class, "updateMakeupGoodIndex", "updateMakeupGoodIndex(I)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // The index arrives boxed and is narrowed with intValue; a null argument throws before the
        // view model is reached.
        invoke(((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int p0) {
        ((MakeupViewModel) this.receiver).updateMakeupGoodIndex(p0);
    }
}
