/*
 * Supplies the default for MakeupPhotoEvent's onGoShoppingCart slot: a singleton that accepts a
 * Context and does nothing with it.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoShoppingCartCallback extends Lambda implements Function1 {
    public static final GoShoppingCartCallback INSTANCE = new GoShoppingCartCallback();

    public final void onGoShoppingCart(Context context) {
        // Even the no-op rejects a null context, so callers must always pass one.
        Intrinsics.checkNotNullParameter(context, "it");
    }

    @Override
    public Object invoke(Object obj) {
        onGoShoppingCart((Context) obj);
        return Unit.INSTANCE;
    }

    public GoShoppingCartCallback() {
        super(1);
    }
}
