/*
 * Turns one DorneLixInfo, held for the wrapper's lifetime, into display strings, color ids,
 * drawable ids and string ids. Every status getter compares the trade result code with "0001".
 * That value selects the success variant; any other value, including null, selects the error or
 * timeout variant. The amount getters prefix "$", and the total parses the price and the fee and
 * adds them before formatting.
 */
package dornelix;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.DataModelUtilsKt;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata.DorneLixInfo;

import kotlin.text.StringsKt;

import util.ViewUtils;

/**
 * 將 [DorneLixInfo] 包裝為 UI 友善的顯示格式。
 */
public final class DorneLixDisplay {

    public DorneLixDisplay(DorneLixInfo payInfo) {
        Intrinsics.checkNotNullParameter(payInfo, "payInfo");
        this.payInfo = payInfo;
    }

    /**
     * 原始繳費資訊，所有格式化與狀態判斷皆以此為來源。
     */
    public final DorneLixInfo payInfo;

    public final String getBankAccount() {
        return payInfo.getPayBankAccount();
    }

    public final String getBankNameDisplay() {
        return DataModelUtilsKt.setDefaultEmpty(payInfo.getPayBankName());
    }

    public final String getHandlingFeeDisplay() {
        // The fee passes through setDefaultEmpty before the "$" is added. getPayPriceDisplay
        // concatenates the raw price, so a null price would print as "$null".
        return "$" + DataModelUtilsKt.setDefaultEmpty(payInfo.getHandlingFee());
    }

    public final String getHandlingFee() {
        return payInfo.getHandlingFee();
    }

    public final String getPayMode() {
        return payInfo.getPayMode();
    }

    public final int getResultColor() {
        return Intrinsics.areEqual("0001", payInfo.getTradeResultCode()) ? R.color.gray_888888 : R.color.rad_dd2726;
    }

    public final int getResultMessageRes() {
        return Intrinsics.areEqual("0001", payInfo.getTradeResultCode())
                ? R.string.water_pay_finish_info_success
                : R.string.etag_pay_finish_error_message;
    }

    public final String getPayPriceDisplay() {
        return "$" + payInfo.getPayPrice();
    }

    public final String getPayTypeName() {
        return payInfo.getPayTypeName();
    }

    public final String getPlateNoDisplay() {
        // Pads each hyphen with spaces, case-sensitively (ignoreCase false). For example,
        // "AB-1234" becomes "AB - 1234".
        return DataModelUtilsKt.setDefaultEmpty(StringsKt.replace(payInfo.getPlateNo(), "-", " - ", false));
    }

    public final int getResultTextColor() {
        return Intrinsics.areEqual("0001", payInfo.getTradeResultCode()) ? R.color.black : R.color.rad_dd2726;
    }

    public final int getResultIconRes() {
        String tradeResultCode = payInfo.getTradeResultCode();
        // A switch on a String throws NullPointerException when the code is null. The areEqual
        // checks in the other getters return false for null instead.
        switch (tradeResultCode) {
            // Only "0001" and "M402" get their own icons. "F9902", "KA014" and every unlisted code
            // end on the exclamation mark.
            case "0001":
                return R.drawable.ic_hook;
            case "M402":
                return R.drawable.ic_executing_mark;
            case "F9902":
                return R.drawable.ic_exclamation_mark;
            case "KA014":
                return R.drawable.ic_exclamation_mark;
            default:
                break;
        }
        return R.drawable.ic_exclamation_mark;
    }

    public final int getStatusTextRes() {
        return Intrinsics.areEqual("0001", payInfo.getTradeResultCode())
                ? R.string.etag_pay_finish_status_success
                : R.string.etag_pay_finish_status_timeout;
    }

    public final boolean isSuccess() {
        return Intrinsics.areEqual("0001", payInfo.getTradeResultCode());
    }

    public final String getTotalPriceDisplay() {
        // The two amounts are added as numbers, not as strings. Price "100" and fee "15" give 115,
        // which is turned into a string and passed to formatPrice before the "$" is added.
        return "$" + ViewUtils.formatPrice(String.valueOf(ViewUtils.parseAmount(payInfo.getPayPrice()) + ViewUtils.parseAmount(payInfo.getHandlingFee())));
    }

    public final String getTradeTime() {
        return payInfo.getTradeTime();
    }
}
