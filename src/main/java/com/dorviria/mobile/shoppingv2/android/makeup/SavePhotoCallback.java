/*
 * Supplies the do-nothing default for MakeupPhotoEvent's savePhoto slot, chosen by bit 4 of its
 * defaults mask.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SavePhotoCallback extends Lambda implements Function1 {
    public static final SavePhotoCallback INSTANCE = new SavePhotoCallback();

    public final void onSavePhoto(Bitmap bitmap) {
    }

    @Override
    public Object invoke(Object obj) {
        // A null bitmap passes the cast and is ignored; a non-Bitmap argument throws.
        onSavePhoto((Bitmap) obj);
        return Unit.INSTANCE;
    }

    public SavePhotoCallback() {
        super(1);
    }
}
