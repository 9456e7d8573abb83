/*
 * A shared, stateless three-argument callback that does nothing except reject a null text or
 * dialog. RadioSelectorDialog uses it as its listener until setListener replaces it.
 */
package dornelix;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * 建立 Dialog 時未指定回呼時使用的最小預設監聽器。
 */
public final class DefaultRadioListener extends Lambda implements Function3 {
    public static final DefaultRadioListener INSTANCE;

    @Override
    public Object invoke(Object text, Object index, Object dialog) {
        // The generic entry point casts the text and dialog and unboxes the index before
        // delegating. An argument of the wrong type fails with ClassCastException.
        invoke((String) text, ((Number) index).intValue(), (RadioSelectorDialog) dialog);
        return Unit.INSTANCE;
    }

    public final void invoke(String text, int index, RadioSelectorDialog radioSelectorDialog) {
        Intrinsics.checkNotNullParameter(text, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(radioSelectorDialog, "<anonymous parameter 2>");
    }

    static {
        INSTANCE = new DefaultRadioListener();
    }
    public DefaultRadioListener() {
        super(3);
    }
}
