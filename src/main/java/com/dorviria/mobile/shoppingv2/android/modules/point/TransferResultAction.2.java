package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.app.Activity;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.point.CheckTransferResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the user confirms a check-result dialog. Each known failure code resets the input the
 * check rejected.
 */
public final class TransferResultAction extends Lambda implements Function0 {
    public final CheckTransferResult.RtnData data;
    public final PointTransferInputFragment fragment;

    public TransferResultAction(CheckTransferResult.RtnData data, PointTransferInputFragment fragment) {
        super(0);
        this.data = data;
        this.fragment = fragment;
    }

    public final void runAction() {
        // A null or unlisted code does nothing.
        String checkResult = data.getCheckResult();
        if (checkResult != null) {
            switch (checkResult) {
                case "selfTransfer":
                    // Clearing both fields fires their watchers, which disable the next button.
                    PointTransferInputFragment.getBindingOf(fragment).etName.getText().clear();
                    PointTransferInputFragment.getBindingOf(fragment).etPhone.getText().clear();
                    break;
                case "amountOutOfRange":
                    PointTransferInputFragment.getViewModelOf(fragment).setAmount("");
                    break;
                case "dailyAmountReached":
                    // Reaching the daily amount ends the screen. With no attached activity,
                    // nothing happens.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    break;
                case "insufficientBalance":
                    PointTransferInputFragment.getViewModelOf(fragment).setAmount("");
                    break;
                case "exceededDailyAmount":
                    // The remaining amount is written through AmountTextWatcher, so it is capped
                    // at four characters and reformatted.
                    TextView textView = PointTransferInputFragment.getBindingOf(fragment).amountInput;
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
    public Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }
}
