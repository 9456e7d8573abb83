/*
 * Default click action for a BottomButton: one shared instance that checks the dialog is non-null
 * and does nothing else, returning Unit to fit the Function1 listener type.
 */
package com.dorviria.ui.bottomsheet.basic;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class BottomButtonDefaultListener extends Lambda implements Function1 {
    public static final BottomButtonDefaultListener INSTANCE = new BottomButtonDefaultListener();

    public final void handle(@NotNull DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object dialog) {
        handle((DialogInterface) dialog);
        return Unit.INSTANCE;
    }

    public BottomButtonDefaultListener() {
        super(1);
    }
}
