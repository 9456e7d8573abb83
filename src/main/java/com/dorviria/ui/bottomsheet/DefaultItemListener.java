/*
 * A singleton Function2. invoke unboxes the position, casts the second argument to
 * DialogInterface, calls the empty onClick and returns Unit. A second argument that is not a
 * DialogInterface throws ClassCastException.
 */
package com.dorviria.ui.bottomsheet;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Click listener used by items that have none set; does nothing.
public final class DefaultItemListener extends Lambda implements Function2 {
    public static final DefaultItemListener INSTANCE = new DefaultItemListener();

    public final void onClick(int position, DialogInterface dialog) {
    }

    @Override
    public Object invoke(Object position, Object dialog) {
        this.onClick(((Number) position).intValue(), (DialogInterface) dialog);
        return Unit.INSTANCE;
    }

    public DefaultItemListener() {
        super(2);
    }
}
