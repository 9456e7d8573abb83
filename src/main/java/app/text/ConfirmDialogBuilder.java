/*
 * Builds Material alert dialogs with one fixed theme, re-declaring the base builder's setters so
 * each returns this class and a chain can continue into the add* and with* helpers. The add*
 * methods attach a positive or negative button whose listener only dismisses the dialog, through
 * one of the static dismissFor* methods. show() ends the chain by creating the dialog, showing it
 * and handing it back. Setters may be called in any order before show(), and a later call for the
 * same button slot replaces the earlier one.
 */
package app.text;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ConfirmDialogBuilder extends MaterialAlertDialogBuilder {
    /**
     * Fills the negative slot with text and a listener that just dismisses; addDismissButton
     * writes the same slot, so whichever is called last wins.
     */
    public final ConfirmDialogBuilder addCancelButton(CharSequence text) {
        setNegativeButton(text, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                ConfirmDialogBuilder.dismissForCancelButton(dialogInterface, i);
            }
        });
        return this;
    }

    /**
     * Puts a string-resource label on the positive button, which only closes the dialog;
     * addPositiveButton writes the same positive slot.
     */
    public final ConfirmDialogBuilder addCloseButton(int textId) {
        setPositiveButton(textId, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int which) {
                ConfirmDialogBuilder.dismissForCloseButton(dialogInterface, which);
            }
        });
        return this;
    }

    public final ConfirmDialogBuilder addDismissButton(int textId) {
        setNegativeButton(textId, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int which) {
                ConfirmDialogBuilder.dismissForDismissButton(dialogInterface, which);
            }
        });
        return this;
    }

    /**
     * Like addCloseButton but takes literal text; a null positiveStr throws at the check before
     * any button is set.
     */
    public final ConfirmDialogBuilder addPositiveButton(String positiveStr) {
        Intrinsics.checkNotNullParameter(positiveStr, "positiveStr");
        setPositiveButton(positiveStr, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                ConfirmDialogBuilder.dismissForPositiveButton(dialogInterface, i);
            }
        });
        return this;
    }

    /**
     * Declared to return the base builder type, so calls chained after it can reach only the base
     * class's methods.
     */
    @Override // ad.MaterialAlertDialogBuilder
    public MaterialAlertDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener onClickListener) {
        super.setSingleChoiceItems(items, checkedItem, onClickListener);
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public ConfirmDialogBuilder setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public ConfirmDialogBuilder setMessage(int messageId) {
        super.setMessage(messageId);
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public ConfirmDialogBuilder setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public ConfirmDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener onClickListener) {
        super.setNegativeButton(textId, onClickListener);
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public ConfirmDialogBuilder setNegativeButton(CharSequence message, DialogInterface.OnClickListener onClickListener) {
        super.setNegativeButton(message, onClickListener);
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public ConfirmDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener onClickListener) {
        super.setPositiveButton(textId, onClickListener);
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public ConfirmDialogBuilder setPositiveButton(CharSequence positiveStr, DialogInterface.OnClickListener onClickListener) {
        super.setPositiveButton(positiveStr, onClickListener);
        return this;
    }

    @Override // ad.MaterialAlertDialogBuilder
    public ConfirmDialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    /**
     * Creates and shows the dialog in one step and returns it, so the caller can keep the instance
     * to dismiss it later or reach its buttons.
     */
    @Override // ad.MaterialAlertDialogBuilder
    public AlertDialog show() {
        final AlertDialog dialog = super.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "super.create()");
        dialog.show();
        return dialog;
    }

    /**
     * Every dialog from this builder uses the same theme resource, fixed here; the context is
     * passed straight to the base builder.
     */
    public ConfirmDialogBuilder(Context context) {
        super(context, R.style.MoMoMaterialAlertDialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * The button index is ignored; each of the four dismissFor* helpers just dismisses the dialog
     * it is given.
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

    /** The dialog's title, from a string resource. */
    public ConfirmDialogBuilder setMessageRes(int titleRes) {
        super.setTitle(titleRes);
        return this;
    }

    /** The dialog's body text, from a string resource. */
    public ConfirmDialogBuilder setContentRes(int messageRes) {
        super.setMessage(messageRes);
        return this;
    }

    /** The dialog's body text. */
    public ConfirmDialogBuilder setContent(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    /** The dialog's body text, from a string resource; the same as setContentRes. */
    public ConfirmDialogBuilder setDetailRes(int messageRes) {
        return setContentRes(messageRes);
    }

    /** The positive button's text, from a string resource, with its listener. */
    public ConfirmDialogBuilder setPositiveButtonRes(int textRes, DialogInterface.OnClickListener onClickListener) {
        super.setPositiveButton(textRes, onClickListener);
        return this;
    }

    /**
     * Hands the layout resource to setView, so the base builder inflates it as the dialog's custom
     * view.
     */
    public ConfirmDialogBuilder withResource(int layoutResId) {
        super.setView(layoutResId);
        return this;
    }

    /**
     * The listener runs when the dialog is cancelled, such as by a back press while cancelable;
     * the add* buttons call dismiss(), which does not count as a cancel, so it does not fire for
     * them.
     */
    public ConfirmDialogBuilder withOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        super.setOnCancelListener(onCancelListener);
        return this;
    }
}
