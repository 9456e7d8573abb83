/*
 * Maps transfer and check result codes onto follow-ups in the point transfer screens: clearing
 * fields, resetting the amount, going back or closing the activity. invoke picks the path by
 * whether a transfer result was set, so only one of the two field pairs is used at a time.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.app.Activity;
import android.widget.TextView;

import androidx.navigation.fragment.FragmentKt;

import com.dorviria.mobile.domain.data.model.point.CheckTransferResult;
import com.dorviria.mobile.domain.data.model.point.TransferResult;
import com.dorviria.mobile.shoppingv2.android.modules.point.viewmodel.PointTransferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the result dialog's positive button is pressed, and picks the follow-up from the
 * result code. A null or unlisted code does nothing. The confirm step's transfer result (result,
 * fragment) and the input step's check result (data, inputFragment) each have their constructor.
 */
public final class TransferResultAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Set only by the confirm-step constructor; the other constructor leaves it null, and invoke
     * uses that to choose runAction.
     */
    public final TransferResult result;
    public final PointTransferConfirmFragment fragment;
    public final CheckTransferResult.RtnData data;
    public final PointTransferInputFragment inputFragment;

    public TransferResultAction(TransferResult result, PointTransferConfirmFragment fragment) {
        super(0);
        this.result = result;
        this.fragment = fragment;
        this.data = null;
        this.inputFragment = null;
    }

    public TransferResultAction(CheckTransferResult.RtnData data, PointTransferInputFragment fragment) {
        super(0);
        this.data = data;
        this.inputFragment = fragment;
        this.result = null;
        this.fragment = null;
    }

    /**
     * Follow-ups for the confirm step, acting on the confirm fragment's binding, navigation or
     * view model.
     */
    public final void performResultAction(){
        String result = this.result.getResult();
        Activity activity;
        if(result== null) {
            return;
        }
        switch (result) {
            // A wrong password only empties the field, which leaves the user on the confirm screen
            // to try again.
            case "invalidPassword":
                fragment.getBinding().etPassword.getText().clear();
                break;
            case "exceededDailyAmount":
                // Pops back to the previous destination, then sets the amount to the remaining
                // allowance, or to empty text when none is given. For example, remainingAmount
                // "3000" makes the amount "3000".
                FragmentKt.findNavController(fragment).popBackStack();
                PointTransferViewModel  viewModel = fragment.getViewModel();
                String remainingAmount = this.result.getRemainingAmount();
                if (remainingAmount == null) {
                    remainingAmount = "";
                }
                viewModel.updateAmount(remainingAmount);
                break;
            // Also pops back, but empties the amount instead of suggesting one.
            case "insufficientBalance":
                FragmentKt.findNavController(fragment).popBackStack();
                fragment.getViewModel().updateAmount("");
                break;
            case "dailyAmountReached":
                // getActivity is null once the fragment is detached, so finishing is skipped then
                // rather than throwing.
                activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Follow-ups for the input step, acting on the input fragment's fields and view model.
     */
    public final void runAction() {
        String checkResult = data.getCheckResult();
        if (checkResult != null) {
            switch (checkResult) {
                case "selfTransfer":
                    // Sending to oneself clears both the name field and the phone field, so a
                    // different recipient can be entered.
                    PointTransferInputFragment.getBindingOf(inputFragment).etName.getText().clear();
                    PointTransferInputFragment.getBindingOf(inputFragment).etPhone.getText().clear();
                    break;
                // An out-of-range amount, like insufficient balance below, empties the amount
                // through the view model.
                case "amountOutOfRange":
                    PointTransferInputFragment.getViewModelOf(inputFragment).updateAmount("");
                    break;
                case "dailyAmountReached":
                    // Finishes only while still attached; the return and the break have the same
                    // effect here.
                    Activity activity = inputFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    break;
                case "insufficientBalance":
                    PointTransferInputFragment.getViewModelOf(inputFragment).updateAmount("");
                    break;
                case "exceededDailyAmount":
                    // Unlike the confirm step, this writes the remaining allowance straight into
                    // the amount field's text instead of going through the view model; null
                    // becomes empty text.
                    TextView textView = PointTransferInputFragment.getBindingOf(inputFragment).amountInput;
                    String remainingAmount = data.getRemainingAmount();
                    if (remainingAmount == null) {
                        remainingAmount = "";
                    }
                    textView.setText(remainingAmount);
                    break;
            }
        }
    }

    @Override
    public Unit invoke() {
        // A non-null transfer result means the confirm-step constructor was used.
        if (this.result != null) performResultAction();
        else runAction();
        return Unit.INSTANCE;
    }
}
