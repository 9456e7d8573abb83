/*
 * Turns a payment result code into a color resource and display text by comparing it against the
 * PaymentResult codes in turn.
 */
package vehicle;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

public abstract class PaymentStatusStyle {

    /**
     * Intrinsics.areEqual accepts null, so a null or unknown code such as "3" falls through and
     * returns 0, which is not a valid resource ID.
     */
    public static final int getColorRes(String status) {
        if (Intrinsics.areEqual(status, PaymentResult.Paid.getCode())) {
            return R.color.green_008000;
        } else if (Intrinsics.areEqual(status, PaymentResult.Refunded.getCode())) {
            return R.color.gray_888;
        } else if (Intrinsics.areEqual(status, PaymentResult.PaymentFailed.getCode())) {
            return R.color.rad_dd2627;
        }
        return 0;
    }

    /**
     * Unknown or null codes yield an empty string. For example, "1" matches Refunded and returns
     * its text.
     */
    public static final String getText(String status) {
        if (Intrinsics.areEqual(status, PaymentResult.Paid.getCode())) {
            return "已繳費";
        } else if (Intrinsics.areEqual(status, PaymentResult.Refunded.getCode())) {
            return "已退款";
        } else if (Intrinsics.areEqual(status, PaymentResult.PaymentFailed.getCode())) {
            return "繳費失敗";
        }
        return "";
    }

}
