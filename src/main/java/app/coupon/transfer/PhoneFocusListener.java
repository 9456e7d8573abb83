/*
 * Listener for the phone field's onFocusChanged modifier. invoke casts its argument to FocusState,
 * runs accept and returns Unit. The card remembers it and rebuilds it only when the shared focus
 * callback changes.
 */
package app.coupon.transfer;

import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PhoneFocusListener extends Lambda implements Function1 {
    public final Function1 $onFocusChanged;

    public PhoneFocusListener(Function1 function1) {
        super(1);
        this.$onFocusChanged = function1;
    }

    @Override
    public Object invoke(Object p1) {
        // A non-FocusState argument fails this cast with ClassCastException before accept is
        // reached.
        accept((FocusState) p1);
        return Unit.INSTANCE;
    }

    public final void accept(FocusState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Forwards true only when `it.isFocused()` holds. Other focus states send nothing, so false is
        // never reported.
        if (it.isFocused()) {
            this.$onFocusChanged.invoke(Boolean.TRUE);
        }
    }
}
