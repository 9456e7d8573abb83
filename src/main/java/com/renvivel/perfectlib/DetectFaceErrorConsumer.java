/*
 * Turns a face-detection failure into a call to PhotoMakeup.reportDetectFaceError with the
 * PhotoMakeup instance and callback captured at construction, so an RxJava error path can report
 * without closing over them; create() only constructs.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

public final class DetectFaceErrorConsumer implements Consumer<Throwable> {

    public final PhotoMakeup makeup;
    public final PhotoMakeup.DetectFaceCallback callback;

    public DetectFaceErrorConsumer(final PhotoMakeup makeup, final PhotoMakeup.DetectFaceCallback callback) {
        this.makeup = makeup;
        this.callback = callback;
    }

    public static Consumer<Throwable> create(final PhotoMakeup makeup, final PhotoMakeup.DetectFaceCallback callback) {
        return new DetectFaceErrorConsumer(makeup, callback);
    }


    @Override
    public void accept(Throwable throwable) {
        PhotoMakeup.reportDetectFaceError(makeup, callback, throwable);
    }
}
