/*
 * A shared, stateless three-argument callback that only rejects a null text or dialog. It is the
 * listener a RadioSelectorDialog.Builder passes on when setListener is never called.
 */
package dornelix;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * [RadioSelectorDialog.Builder] 的預設空操作監聽器。
 */
public final class NoOpSelectListener extends Lambda implements Function3 {
    public static final NoOpSelectListener INSTANCE;

    @Override
    public Object invoke(Object text, Object index, Object dialog) {
        // Casts the text and dialog and unboxes the Number index, then delegates. Arguments of the
        // wrong type fail with ClassCastException.
        invoke((String) text, ((Number) index).intValue(), (RadioSelectorDialog) dialog);
        return Unit.INSTANCE;
    }

    public final void invoke(String text, int index, RadioSelectorDialog radioSelectorDialog) {
        Intrinsics.checkNotNullParameter(text, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(radioSelectorDialog, "<anonymous parameter 2>");
    }

    static {
        INSTANCE = new NoOpSelectListener();
    }
    public NoOpSelectListener() {
        super(3);
    }
}
