package app.text;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import ad.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.module.base.R;

/**
 * Every override returns this, so chained calls keep the ConfirmDialogBuilder type and the add*
 * helpers stay reachable.
 */
public final class ConfirmDialogBuilder extends MaterialAlertDialogBuilder {
    /**
     * Every add* button only dismisses the dialog, and the which-button argument is ignored.
     * Callers that need an action must register their own listener.
     */
    public final ConfirmDialogBuilder addCancelButton(CharSequence charSequence) {
        k(charSequence, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                ConfirmDialogBuilder.dismissForCancelButton(dialogInterface, i);
            }
        });
        return this;
    }

    public final ConfirmDialogBuilder addCloseButton(int i) {
        o(i, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i2) {
                ConfirmDialogBuilder.dismissForCloseButton(dialogInterface, i2);
            }
        });
        return this;
    }

    public final ConfirmDialogBuilder addDismissButton(int i) {
        j(i, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i2) {
                ConfirmDialogBuilder.dismissForDismissButton(dialogInterface, i2);
            }
        });
        return this;
    }

    public final ConfirmDialogBuilder addPositiveButton(String positiveStr) {
        Intrinsics.checkNotNullParameter(positiveStr, "positiveStr");
        p(positiveStr, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                ConfirmDialogBuilder.dismissForPositiveButton(dialogInterface, i);
            }
        });
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public MaterialAlertDialogBuilder setSingleChoiceItems(CharSequence[] charSequenceArr, int checkedItem, DialogInterface.OnClickListener onClickListener) {
        super.setSingleChoiceItems(charSequenceArr, checkedItem, onClickListener);
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public ConfirmDialogBuilder d(boolean z) {
        super.d(z);
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public ConfirmDialogBuilder h(int i) {
        super.h(i);
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public ConfirmDialogBuilder i(CharSequence message) {
        super.i(message);
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public ConfirmDialogBuilder j(int i, DialogInterface.OnClickListener onClickListener) {
        super.j(i, onClickListener);
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public ConfirmDialogBuilder k(CharSequence message, DialogInterface.OnClickListener onClickListener) {
        super.k(message, onClickListener);
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public ConfirmDialogBuilder o(int i, DialogInterface.OnClickListener onClickListener) {
        super.o(i, onClickListener);
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public ConfirmDialogBuilder p(CharSequence positiveStr, DialogInterface.OnClickListener onClickListener) {
        super.p(positiveStr, onClickListener);
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public ConfirmDialogBuilder t(CharSequence title) {
        super.t(title);
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public AlertDialog w() {
        final AlertDialog alertDialogA = super.a();
        Intrinsics.checkNotNullExpressionValue(alertDialogA, "super.create()");
        alertDialogA.show();
        return alertDialogA;
    }

    public ConfirmDialogBuilder(Context context) {
        // Every dialog built here uses this theme regardless of the caller's context theme.
        super(context, R.style.MoMoMaterialAlertDialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * These four are identical and kept separate per button. Changing one affects only that
     * button.
     */
    public static final void dismissForDismissButton(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public static final void dismissForCancelButton(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public static final void dismissForPositiveButton(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public static final void dismissForCloseButton(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public ConfirmDialogBuilder withResource(int i) {
        super.Q(i);
        return this;
    }

    public ConfirmDialogBuilder withOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        super.setOnCancelListener(onCancelListener);
        return this;
    }
}
