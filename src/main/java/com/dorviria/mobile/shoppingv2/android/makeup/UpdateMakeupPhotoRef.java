/*
 * Binds a view model so that the event's photo-update callback passes a URI and a bitmap to its
 * setMakeupPhoto. makeupPhotoScreen sets a fresh one on every composition.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.graphics.Bitmap;

import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bound reference to MakeupViewModel.setMakeupPhoto. Its descriptor lists a String then a Bitmap,
 * returning void.
 */
public final class UpdateMakeupPhotoRef extends FunctionReference implements Function2 {
    public UpdateMakeupPhotoRef(Object receiver) {
        super(2, receiver, MakeupViewModel.class, "setMakeupPhoto", "setMakeupPhoto(Ljava/lang/String;Landroid/graphics/Bitmap;)V", 0);
    }

    @Override
    public Object invoke(Object uri, Object bitmap) {
        // The arguments arrive in URI-then-bitmap order, matching the descriptor; passing them the
        // other way round throws on the casts.
        forwardUpdateMakeupPhoto((String) uri, (Bitmap) bitmap);
        return Unit.INSTANCE;
    }

    public final void forwardUpdateMakeupPhoto(String uri, Bitmap bitmap) {
        // Only the URI is required; a null bitmap is forwarded as it is.
        Intrinsics.checkNotNullParameter(uri, "p0");
        ((MakeupViewModel) this.receiver).setMakeupPhoto(uri, bitmap);
    }
}
