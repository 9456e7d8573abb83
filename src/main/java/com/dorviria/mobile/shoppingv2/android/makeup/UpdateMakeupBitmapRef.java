/*
 * Binds MakeupViewModel.updateMakeupBitmap to the view model given at construction, as the
 * updateMakeupBitmap callback that MakeupCameraScreenLambda places in MakeupCameraEvent.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.graphics.Bitmap;

import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateMakeupBitmapRef extends FunctionReferenceImpl implements Function1 {
    public UpdateMakeupBitmapRef(Object receiver) {
        super(1, receiver, MakeupViewModel.class, "updateMakeupBitmap", "updateMakeupBitmap(Landroid/graphics/Bitmap;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Bitmap) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Bitmap p0) {
        // A null bitmap throws here, so the view model method receives only a non-null Bitmap
        // through this path.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((MakeupViewModel) this.receiver).updateMakeupBitmap(p0);
    }
}
