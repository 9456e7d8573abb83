/*
 * Binds MakeupViewModel.syncGoodsTypeWithMakeupCode to a view model as a callback taking an int
 * and a String; MakeupCameraScreenLambda installs it on the event on each composition.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SyncGoodsTypeRef extends FunctionReferenceImpl implements Function2 {
    public SyncGoodsTypeRef(Object receiver) {
        super(2, receiver, MakeupViewModel.class, "syncGoodsTypeWithMakeupCode", "syncGoodsTypeWithMakeupCode(ILjava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Any Number is narrowed through intValue, so a Long of 4294967297 would arrive as 1.
        invoke(((Number) p1).intValue(), (String) p2);
        return Unit.INSTANCE;
    }

    public final void invoke(int p0, String p1) {
        // Only the String is checked; a null string throws before the view model is called.
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((MakeupViewModel) this.receiver).syncGoodsTypeWithMakeupCode(p0, p1);
    }
}
