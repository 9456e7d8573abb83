/*
 * Default onItemClick for DeleteStyleBottomSheet items, doing nothing beyond argument checks:
 * invoke casts the first argument to Number and the second to DialogInterface, and a null second
 * argument throws from the not-null check. Shared through INSTANCE.
 */
package com.dorviria.ui.bottomsheet;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpItemClickListener extends Lambda implements Function2 {
    public static final NoOpItemClickListener INSTANCE = new NoOpItemClickListener();

    public NoOpItemClickListener() {
        super(2);
    }

    public final void onClick(int which, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 1>");
    }

    @Override
    public Object invoke(Object object, Object object2) {
        onClick(((Number) object).intValue(), (DialogInterface) object2);
        return Unit.INSTANCE;
    }
}
