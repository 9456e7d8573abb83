package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.app.Activity;

import androidx.navigation.fragment.FragmentKt;

import com.dorviria.mobile.domain.data.model.point.TransferResult;
import com.dorviria.mobile.shoppingv2.android.modules.point.viewmodel.PointTransferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the result dialog's positive button is pressed, and picks the follow-up from the
 * result code. A null or unlisted code does nothing.
 */
public final class TransferResultAction extends Lambda implements Function0<Unit> {
    public final TransferResult result;
    public final PointTransferConfirmFragment fragment;

    public TransferResultAction(TransferResult result, PointTransferConfirmFragment fragment) {
        super(0);
        this.result = result;
        this.fragment = fragment;
    }

    public final void performResultAction(){
        String result = this.result.getResult();
        Activity activity;
        if(result== null) {
            return;
        }
        switch (result) {
            // A wrong password only empties the field, so the user can retype it on this screen.
            case "invalidPassword":
                fragment.getBinding().etPassword.getText().clear();
                break;
            case "exceededDailyAmount":
                // The amount is reset to the server's remaining amount, or to empty when that is
                // null.
                FragmentKt.findNavController(fragment).j0();
                PointTransferViewModel  viewModel = fragment.getViewModel();
                String remainingAmount = this.result.getRemainingAmount();
                if (remainingAmount == null) {
                    remainingAmount = "";
                }
                viewModel.setAmount(remainingAmount);
                break;
            case "insufficientBalance":
                FragmentKt.findNavController(fragment).j0();
                // An insufficient balance clears the amount instead of suggesting a value.
                fragment.getViewModel().setAmount("");
                break;
            case "dailyAmountReached":
                // Reaching the daily limit closes the whole activity, and does nothing if the
                // fragment is detached.
                activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public Unit invoke() {
        performResultAction();
        return Unit.INSTANCE;
    }
}
