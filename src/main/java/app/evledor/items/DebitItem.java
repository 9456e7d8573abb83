/*
 * Adapts one DebitInfo payment record into a list row whose item type is Integer.MAX_VALUE - 1.
 * The title and date are read once in the constructor, while the payment type, status and uuid are
 * read from the record on every getter call. Every text getter turns null into "". The payment
 * type picks an icon, and the status picks a text color and a separate tint color by comparing it
 * with the PayStatus codes.
 */
package app.evledor.items;

import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historylist.DebitInfo;
import com.dorviria.mobile.shoppingv2.android.R;

import app.evledor.history.PayStatus;
import app.limitbuy.list.ItemCountProvider;
import util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DebitItem implements ItemCountProvider
{
    /**
     * Must be non-null: the constructor dereferences it at once, so a null record throws a
     * NullPointerException during construction.
     */
    public final DebitInfo debitInfo;
    
    public final String paymentDate;
    
    public final String paymentTitle;
    
    public DebitItem(final DebitInfo debitInfo) {
        this.debitInfo = debitInfo;
        final String paymentTitle = debitInfo.getPaymentTitle();
        this.paymentTitle = paymentTitle == null ? "" : paymentTitle;
        final String paymentDate = this.debitInfo.getPaymentDate();
        this.paymentDate = paymentDate == null ? "" : paymentDate;
    }
    
    @Override
    public int getItemType() {
        return Integer.MAX_VALUE - 1;
    }
    
    public final String getPaymentDate() {
        return this.paymentDate;
    }
    
    /**
     * Switching on a null String throws, which is why null is replaced by "" first; "" then falls
     * to the default icon. Matching is exact String equality, so "5" gives the fuel fee icon while
     * "05" or "8" gives the default drawable.
     */
    public final int getIconResId() {
        String s = this.debitInfo.getPaymentType();
        if (s == null) {
            s = "";
        }
        // The 0 is never returned, because every branch of the switch, default included, assigns
        // n.
        int n = 0;
        switch (s) {
            default: {
                n = R.drawable.main_page_load_default;
                break;
            }
            case "7": {
                n = R.drawable.icon_tuition_fee_24x24;
                break;
            }
            case "6": {
                n = R.drawable.icon_etag_24x24;
                break;
            }
            case "5": {
                n = R.drawable.icon_fuel_fee_24x24;
                break;
            }
            case "4": {
                n = R.drawable.icon_credit_card_fee_24x24;
                break;
            }
            case "3": {
                n = R.drawable.ic_car_payment_s;
                break;
            }
            case "2": {
                n = R.drawable.icon_water_fee_24x24;
                break;
            }
            case "1": {
                n = R.drawable.icon_telecom_fee_24x24;
                break;
            }
        }
        return n;
    }
    
    public final String getPaymentType() {
        final String paymentType = this.debitInfo.getPaymentType();
        if (paymentType == null) {
            return "";
        }
        return paymentType;
    }
    
    /**
     * The text is always a '$' followed by whatever ViewUtils.formatPrice returns for the raw
     * payment price.
     */
    public final String getPriceText() {
        final StringBuilder sb = new StringBuilder();
        sb.append('$');
        sb.append(ViewUtils.formatPrice(this.debitInfo.getPaymentPrice()));
        return sb.toString();
    }
    
    /**
     * Success and Paying give black text, and Failure, Refunded and Refunding give gray. Any other
     * code, including the "" returned for a null status, falls back to black. Intrinsics.areEqual
     * is a null-safe equals.
     */
    public final int getStatusTextColor() {
        final String paymentStatus = this.getPaymentStatus();
        if (Intrinsics.areEqual((Object)paymentStatus, (Object)PayStatus.Success.getCode()) || Intrinsics.areEqual((Object)paymentStatus, (Object)PayStatus.Paying.getCode())) {
            return R.color.black;
        }
        if (Intrinsics.areEqual((Object)paymentStatus, (Object)PayStatus.Failure.getCode()) || Intrinsics.areEqual((Object)paymentStatus, (Object)PayStatus.Refunded.getCode()) || Intrinsics.areEqual((Object)paymentStatus, (Object)PayStatus.Refunding.getCode())) {
            return R.color.gray_888888;
        }
        return R.color.black;
    }
    
    public final String getPaymentStatus() {
        final String paymentStatus = this.debitInfo.getPaymentStatus();
        if (paymentStatus == null) {
            return "";
        }
        return paymentStatus;
    }
    
    /**
     * The mapping differs from the text color. Success and Refunded tint gray, Failure and
     * Refunding red, Paying orange, and an unknown or empty status gray. So a successful payment
     * shows black text with a gray tint.
     */
    public final int getStatusTintColor() {
        final String paymentStatus = this.getPaymentStatus();
        if (Intrinsics.areEqual((Object)paymentStatus, (Object)PayStatus.Success.getCode()) || Intrinsics.areEqual((Object)paymentStatus, (Object)PayStatus.Refunded.getCode())) {
            return R.color.gray_888888;
        }
        if (Intrinsics.areEqual((Object)paymentStatus, (Object)PayStatus.Failure.getCode()) || Intrinsics.areEqual((Object)paymentStatus, (Object)PayStatus.Refunding.getCode())) {
            return R.color.rad_dd2726;
        }
        if (Intrinsics.areEqual((Object)paymentStatus, (Object)PayStatus.Paying.getCode())) {
            return R.color.orange_FF9900;
        }
        return R.color.gray_888888;
    }
    
    public final String getPaymentTitle() {
        return this.paymentTitle;
    }
    
    public final String getUuid() {
        final String uuid = this.debitInfo.getUuid();
        if (uuid == null) {
            return "";
        }
        return uuid;
    }
}
