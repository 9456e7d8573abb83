/*
 * Binds MakeupViewModel.updateMakeupPhotoUriAndPhoto to a view model as a callback taking a String
 * and a Bitmap, installed on each composition through setUpdateMakeupPhotoUriAndPhoto.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.graphics.Bitmap;

import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateMakeupPhotoUriRef extends FunctionReferenceImpl implements Function2 {
    public UpdateMakeupPhotoUriRef(Object receiver) {
        super(2, receiver, MakeupViewModel.class, "updateMakeupPhotoUriAndPhoto", "updateMakeupPhotoUriAndPhoto(Ljava/lang/String;Landroid/graphics/Bitmap;)V", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((String) p1, (Bitmap) p2);
        return Unit.INSTANCE;
    }

    public final void invoke(String p0, Bitmap p1) {
        // Only the String is null-checked; the Bitmap is passed on as given, so null can reach the
        // view model.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((MakeupViewModel) this.receiver).updateMakeupPhotoUriAndPhoto(p0, p1);
    }
}
