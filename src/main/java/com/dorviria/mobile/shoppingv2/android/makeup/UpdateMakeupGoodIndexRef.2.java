package com.dorviria.mobile.shoppingv2.android.makeup;

import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

/**
 * Bound reference to updateMakeupGoodIndex. "(I)V" means one int, no result.
 */
public final class UpdateMakeupGoodIndexRef extends FunctionReference implements Function1 {
    public UpdateMakeupGoodIndexRef(Object obj) {
        super(1, obj, MakeupViewModel.class, "updateMakeupGoodIndex", "updateMakeupGoodIndex(I)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Accepts any Number and truncates it to int, so 2.9 becomes 2. Null throws.
        forwardUpdateMakeupGoodIndex(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void forwardUpdateMakeupGoodIndex(int i2) {
        ((MakeupViewModel) this.receiver).updateMakeupGoodIndex(i2);
    }
}
