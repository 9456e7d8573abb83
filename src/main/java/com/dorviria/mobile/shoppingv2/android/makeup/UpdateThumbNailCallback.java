/*
 * Supplies the default for MakeupPhotoEvent's updateThumbNail slot, which makeupPhotoScreen
 * selects with mask 32. It takes a String and does nothing with it.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateThumbNailCallback extends Lambda implements Function1 {
    public static final UpdateThumbNailCallback INSTANCE = new UpdateThumbNailCallback();

    public final void onUpdateThumbNail(String str) {
        // The no-op still rejects null, so a caller must pass a non-null string.
        Intrinsics.checkNotNullParameter(str, "it");
    }

    @Override
    public Object invoke(Object obj) {
        onUpdateThumbNail((String) obj);
        return Unit.INSTANCE;
    }

    public UpdateThumbNailCallback() {
        super(1);
    }
}
