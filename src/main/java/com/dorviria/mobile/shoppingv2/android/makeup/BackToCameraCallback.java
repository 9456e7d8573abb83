/*
 * Supplies the do-nothing default for MakeupPhotoEvent's back-to-camera slot, as one shared
 * singleton of arity 0.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackToCameraCallback extends Lambda implements Function0 {
    public static final BackToCameraCallback INSTANCE = new BackToCameraCallback();

    public final void onBackToCamera() {
    }

    @Override
    public Object invoke() {
        // Runs the empty body and returns Unit, so invoking the default has no effect.
        onBackToCamera();
        return Unit.INSTANCE;
    }

    public BackToCameraCallback() {
        super(0);
    }
}
