/*
 * Function object that configures a bottom sheet's OK button by attaching a
 * SelectionConfirmListener around the given listener, so pressing OK passes the sheet's selected
 * items to that listener.
 */
package app.parking2;

import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmButtonBinder extends Lambda implements Function1 {
    public final Function1 listener;

    public ConfirmButtonBinder(Function1 listener) {
        super(1);
        this.listener = listener;
    }

    public final void bindOkButton(BasicBottomSheet.BottomButton bottomButton) {
        Intrinsics.checkNotNullParameter(bottomButton, "$this$okButton");
        bottomButton.setListener(new SelectionConfirmListener(this.listener));
    }

    /**
     * The argument is cast directly, so anything other than a BottomButton fails with
     * ClassCastException.
     */
    public Object invoke(Object obj) {
        bindOkButton((BasicBottomSheet.BottomButton) obj);
        return Unit.INSTANCE;
    }
}
