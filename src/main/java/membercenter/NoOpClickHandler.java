/*
 * A shared single-argument callback that accepts a String and does nothing but reject null; invoke
 * casts its argument to String first, so a non-String argument throws ClassCastException.
 */
package membercenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpClickHandler extends Lambda implements Function1 {
    public static final NoOpClickHandler INSTANCE = new NoOpClickHandler();

    public NoOpClickHandler() {
        super(1);
    }

    public final void onClick(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object value) {
        this.onClick((String)value);
        return Unit.INSTANCE;
    }
}
