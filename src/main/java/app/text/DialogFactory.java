/*
 * Builds the app's standard alert dialogs on ConfirmDialogBuilder, filling in the message, title
 * and localized button labels. Each method builds on the application context when the given
 * context is null and makes the dialog cancelable. createSubmitCarDialog returns its dialog
 * unshown; every other method shows the dialog before returning it. The methods differ mainly in
 * their buttons and in whether a tap outside dismisses the dialog. Most are instance methods
 * reached through the shared instance; createGoToFillDialog is static and requires a non-null
 * context.
 */
package app.text;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.Arrays;

import com.dorviria.mobile.shoppingv2.android.app.App;
import util.ViewUtils;

/**
 * 對話框工廠
 */
public final class DialogFactory {
    /**
     * Shared instance through which the non-static factory methods are called.
     */
    public static final DialogFactory instance = new DialogFactory();

    /**
     * 顯示確認對話框
     */
    public final AlertDialog createConfirmDialog(
            Context context,
            String message,
            DialogInterface.OnClickListener okListener,
            DialogInterface.OnClickListener cancelListener,
            DialogInterface.OnCancelListener cancelableListener
    ) {
        // A null context is replaced by the application context for building the dialog.
        Context realContext = context != null ? context : App.Companion.getAppContext();
        // The back key cancels the dialog and runs cancelableListener; cancelListener runs only
        // when the negative button is tapped.
        return new ConfirmDialogBuilder(realContext)
                .setMessage(message)
                .setPositiveButton(ViewUtils.getString(context, R.string.text_sure), okListener)
                .setNegativeButton(ViewUtils.getString(context, R.string.member_dialog_cancel), cancelListener)
                .setCancelable(true)
                .setOnCancelListener(cancelableListener)
                .show();
    }

    /**
     * 顯示提示訊息對話框
     */
    public final AlertDialog createMessageDialog(Context context, String message, DialogInterface.OnClickListener okListener) {
        Context realContext = context != null ? context : App.Companion.getAppContext();

        AlertDialog dialog = new ConfirmDialogBuilder(realContext)
                .setMessage(message)
                .setPositiveButton(ViewUtils.getString(context, R.string.text_sure), okListener)
                .setCancelable(true)
                .show();

        // Set on the shown dialog so that a tap outside dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    /**
     * 顯示確認對話框
     */
    public final AlertDialog createSureDialog(
            Context context,
            String message,
            DialogInterface.OnClickListener okListener
    ) {
        Context realContext = context != null ? context : App.Companion.getAppContext();
        AlertDialog dialog = new ConfirmDialogBuilder(realContext)
                .setMessage(message)
                .setPositiveButton(ViewUtils.getString(context, R.string.text_sure), okListener)
                .setCancelable(true)
                .show();
        // Same setup as createMessageDialog: one confirm button, and a tap outside dismisses the
        // dialog.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    /**
     * 顯示儲值對話框
     */
    public final AlertDialog createTopUpDialog(Context context, String message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        Context realContext = context != null ? context : App.Companion.getAppContext();
        // The positive button uses the top-up label; the negative button uses the shared cancel
        // label.
        AlertDialog dialog = new ConfirmDialogBuilder(realContext)
                .setMessage(message)
                .setPositiveButton(ViewUtils.getString(context, R.string.red_envelope_topUp), okListener)
                .setNegativeButton(ViewUtils.getString(context, R.string.member_dialog_cancel), cancelListener)
                .setCancelable(true)
                .show();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 顯示帶標題的對話框
     */
    public final AlertDialog createTitledDialog(Context context, String title, String message) {
        Context realContext = context != null ? context : App.Companion.getAppContext();
        // addPositiveButton takes only a label, and no click listener is passed from here.
        AlertDialog dialog = new ConfirmDialogBuilder(realContext)
                .setTitle(title)
                .setMessage(message)
                .addPositiveButton(ViewUtils.getString(context, R.string.text_sure))
                .setCancelable(true)
                .show();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 顯示車號對話框
     */
    public final AlertDialog createCarNumberDialog(Context context, DialogInterface.OnClickListener okListener) {
        Context realContext = context != null ? context : App.Companion.getAppContext();
        // The message comes from a fixed resource. There is one confirm button, and the
        // outside-tap behavior is left as the builder sets it.
        return new ConfirmDialogBuilder(realContext)
                .setMessage(ViewUtils.getString(context, R.string.parking_dialog_btn_car_number))
                .setPositiveButton(ViewUtils.getString(context, R.string.text_sure), okListener)
                .setCancelable(true)
                .show();
    }

    /**
     * 顯示回收錯誤對話框
     */
    public final AlertDialog createRecyclingErrorDialog(Context context, DialogInterface.OnClickListener okListener) {
        Context realContext = context != null ? context : App.Companion.getAppContext();
        AlertDialog dialog = new ConfirmDialogBuilder(realContext)
                .setTitle(ViewUtils.getString(context, R.string.recycling_error_title))
                .setMessage(ViewUtils.getString(context, R.string.recycling_error_message))
                .setPositiveButton(ViewUtils.getString(context, R.string.text_sure), okListener)
                .setCancelable(true)
                .show();
        // A tap outside does not dismiss this dialog, so the user has to press the button or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 顯示回收重試對話框
     */
    public final AlertDialog createRecyclingRetryDialog(
            Context context,
            DialogInterface.OnClickListener retryListener,
            DialogInterface.OnClickListener cancelListener
    ) {
        Context realContext = context != null ? context : App.Companion.getAppContext();
        AlertDialog dialog = new ConfirmDialogBuilder(realContext)
                .setMessage(ViewUtils.getString(context, R.string.recycling_retry_error_message))
                .setPositiveButton(ViewUtils.getString(context, R.string.recycling_retry), retryListener)
                .setNegativeButton(ViewUtils.getString(context, R.string.member_dialog_cancel), cancelListener)
                .setCancelable(true)
                .show();
        // A tap outside is ignored, so the user has to choose retry, cancel or the back key.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 顯示回收簡訊錯誤對話框
     */
    public final AlertDialog createRecyclingSmsErrorDialog(
            Context context,
            DialogInterface.OnClickListener retryListener,
            DialogInterface.OnClickListener backListener,
            DialogInterface.OnCancelListener cancelListener
    ) {
        Context realContext = context != null ? context : App.Companion.getAppContext();
        AlertDialog dialog = new ConfirmDialogBuilder(realContext)
                .setTitle(ViewUtils.getString(context, R.string.recycling_sms_error_title))
                .setMessage(ViewUtils.getString(context, R.string.recycling_sms_error_message))
                .setPositiveButton(ViewUtils.getString(context, R.string.recycling_sms_retry), retryListener)
                .setNegativeButton(ViewUtils.getString(context, R.string.recycling_sms_back), backListener)
                .setCancelable(true)
                .show();
        // The user has to pick retry or back, or press the back key, which runs cancelListener.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 顯示通知權限對話框
     */
    public final AlertDialog createNotificationPermissionDialog(Context context, DialogInterface.OnClickListener settingsListener) {
        Context realContext = context != null ? context : App.Companion.getAppContext();
        // A cancel button is added next to the settings button, and no listener is given to it
        // here.
        return new ConfirmDialogBuilder(realContext)
                .setTitle(ViewUtils.getString(context, R.string.notification_permission_title))
                .setMessage(ViewUtils.getString(context, R.string.notification_permission_msg))
                .addCancelButton(ViewUtils.getString(context, R.string.cancel))
                .setPositiveButton(ViewUtils.getString(context, R.string.dialog_button_setting), settingsListener)
                .setCancelable(true)
                .show();
    }

    /**
     * 顯示回收確認對話框（用於SMS流程）
     */
    public final AlertDialog createRecyclingConfirmDialog(
            Context context,
            String message,
            DialogInterface.OnClickListener confirmListener
    ) {
        Context realContext = context != null ? context : App.Companion.getAppContext();
        AlertDialog dialog = new ConfirmDialogBuilder(realContext)
                .setMessage(message)
                .setPositiveButton(ViewUtils.getString(context, R.string.recycling_sms_confirm), confirmListener)
                .setCancelable(true)
                .show();
        // One confirm button; a tap outside dismisses the dialog.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 顯示點擊外部不會關閉的確認對話框
     */
    public final AlertDialog createNonCancelableSureDialog(
            Context context,
            String message,
            DialogInterface.OnClickListener okListener
    ) {
        Context realContext = context != null ? context : App.Companion.getAppContext();
        AlertDialog dialog = new ConfirmDialogBuilder(realContext)
                .setMessage(message)
                .setPositiveButton(ViewUtils.getString(context, R.string.text_sure), okListener)
                .setCancelable(true)
                .show();
        // Taps outside the dialog are ignored.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 建立提交車輛對話框
     */
    public final AlertDialog createSubmitCarDialog(
            Context context,
            String carNumber,
            String formattedCarNumber,
            DialogInterface.OnClickListener confirmListener
    ) {
        Context realContext = context != null ? context : App.Companion.getAppContext();

        // Each format string takes one argument: the raw car number goes into the title and the
        // formatted one into the message.
        String titleText = String.format(ViewUtils.getString(context, R.string.parking_apply_car_submit_title), Arrays.copyOf(new Object[]{carNumber}, 1));
        Intrinsics.checkNotNullExpressionValue(titleText, "format(format, *args)");
        String messageText = String.format(ViewUtils.getString(context, R.string.parking_apply_car_submit_message), Arrays.copyOf(new Object[]{formattedCarNumber}, 1));
        Intrinsics.checkNotNullExpressionValue(messageText, "format(format, *args)");

        // Built with create() rather than show(), so the caller gets an unshown dialog and must
        // call show() itself.
        AlertDialog dialog = new ConfirmDialogBuilder(realContext)
                .setTitle(titleText)
                .setMessage(messageText)
                .setPositiveButton(ViewUtils.getString(context, R.string.text_sure), confirmListener)
                .setCancelable(true)
                .create();

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 顯示前往填寫對話框
     */
    public static final AlertDialog createGoToFillDialog(
            Context context,
            CharSequence message,
            DialogInterface.OnClickListener okListener
    ) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Requires a non-null context, unlike the instance methods. The positive label is written
        // in the code rather than taken from resources, and addDismissButton takes a resource id
        // directly.
        AlertDialog dialog = new ConfirmDialogBuilder(context)
                .setMessage(String.valueOf(message))
                .setPositiveButton("前往填寫", okListener)
                .addDismissButton(R.string.parking_dialog_btn_cancel)
                .setCancelable(true)
                .show();

        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
