/*
 * Consumer that receives the Bitmap emitted after a face-index switch and hands it, with the
 * caller's SwitchFaceIndexCallback, to the static PhotoMakeup.notifyFaceIndexSwitched.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

public final class SwitchFaceIndexConsumer implements Consumer {
    public final PhotoMakeup.SwitchFaceIndexCallback callback;

    public SwitchFaceIndexConsumer(PhotoMakeup.SwitchFaceIndexCallback switchFaceIndexCallback) {
        callback = switchFaceIndexCallback;
    }

    public static Consumer create(PhotoMakeup.SwitchFaceIndexCallback switchFaceIndexCallback) {
        return new SwitchFaceIndexConsumer(switchFaceIndexCallback);
    }

    @Override
    public void accept(Object obj) {
        // RxJava 2 does not deliver null items to onNext, so this cast fails only on a value that
        // is not a Bitmap.
        PhotoMakeup.notifyFaceIndexSwitched(callback, (Bitmap) obj);
    }
}
