/*
 * Forwards a Bitmap to a wrapped one-argument action. makeupPhotoScreen uses it to pass the
 * caller's savePhoto into the event's savePhoto slot.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SavePhotoAction extends Lambda implements Function1 {

    public final Function1 action;

    public SavePhotoAction(Function1 function1) {
        super(1);
        this.action = function1;
    }

    @Override
    public Object invoke(Object obj) {
        invokeSavePhoto((Bitmap) obj);
        return Unit.INSTANCE;
    }

    public final void invokeSavePhoto(Bitmap bitmap) {
        // There is no null check here, so a null bitmap reaches the wrapped action unchanged.
        this.action.invoke(bitmap);
    }
}
