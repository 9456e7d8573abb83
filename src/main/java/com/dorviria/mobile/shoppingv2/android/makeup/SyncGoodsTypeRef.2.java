package com.dorviria.mobile.shoppingv2.android.makeup;

import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bound reference to syncGoodsTypeWithMakeupCode. "(ILjava/lang/String;)V" means an int and a
 * String, returning void.
 */
public final class SyncGoodsTypeRef extends FunctionReference implements Function2 {
    public SyncGoodsTypeRef(Object obj) {
        super(2, obj, MakeupViewModel.class, "syncGoodsTypeWithMakeupCode", "syncGoodsTypeWithMakeupCode(ILjava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A null first argument throws on unboxing. The String is checked in the forwarder.
        forwardSyncGoodsType(((Number) obj).intValue(), (String) obj2);
        return Unit.INSTANCE;
    }

    /**
     * Only the String is null-checked; the int cannot be null here.
     */
    public final void forwardSyncGoodsType(int i2, String str) {
        Intrinsics.checkNotNullParameter(str, "p1");
        ((MakeupViewModel) this.receiver).syncGoodsTypeWithMakeupCode(i2, str);
    }
}
