/*
 * Default cancel listener for Param: a shared instance that checks the dialog is non-null and
 * otherwise does nothing, so cancelling leaves only the dismissal.
 */
package com.dorviria.ui.bottomsheet.basic;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ParamDefaultListener extends Lambda implements Function1 {

    /**
     * Shared singleton, also assigned to every Param restored from a parcel.
     */
    public static final ParamDefaultListener INSTANCE = new ParamDefaultListener();

    public final void handle(@NotNull DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object dialog) {
        handle((DialogInterface) dialog);
        return Unit.INSTANCE;
    }

    public ParamDefaultListener() {
        super(1);
    }
}
