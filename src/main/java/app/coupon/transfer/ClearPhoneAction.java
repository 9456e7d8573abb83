/*
 * Zero-argument click action that clears the phone number: invoke runs onClick, which passes an
 * empty string to the captured onPhoneChange, then returns Unit.
 */
package app.coupon.transfer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ClearPhoneAction extends Lambda implements Function0 {
    public final Function1 $onPhoneChange;

    public ClearPhoneAction(Function1 function1) {
        super(0);
        this.$onPhoneChange = function1;
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }

    public final void onClick() {
        this.$onPhoneChange.invoke("");
    }
}
