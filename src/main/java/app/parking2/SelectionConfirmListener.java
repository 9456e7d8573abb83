/*
 * Click handler for the sheet's OK button: it reads the selected items from the dialog, hands them
 * to the wrapped listener, then dismisses the dialog.
 */
package app.parking2;

import android.content.DialogInterface;

import com.dorviria.ui.bottomsheet.MultipleSelectionBottomSheet;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionConfirmListener extends Lambda implements Function1 {
    public final Function1 listener;

    public SelectionConfirmListener(Function1 listener) {
        super(1);
        this.listener = listener;
    }

    public final void onConfirm(DialogInterface dialogInterface) {
        List list;
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // If the dialog is not a MultipleSelectionBottomSheet, or it returns null for its
        // selection, the listener receives an empty list, so it is never called with null.
        MultipleSelectionBottomSheet multipleSelectionBottomSheet = dialogInterface instanceof MultipleSelectionBottomSheet ? (MultipleSelectionBottomSheet) dialogInterface : null;
        if (multipleSelectionBottomSheet == null || (list = multipleSelectionBottomSheet.getSelectedItems()) == null) {
            list = CollectionsKt.emptyList();
        }
        this.listener.invoke(list);
        // Dismissal follows the callback, so the listener runs while the sheet is still shown.
        dialogInterface.dismiss();
    }

    public Object invoke(Object obj) {
        onConfirm((DialogInterface) obj);
        return Unit.INSTANCE;
    }
}
