/*
 * Renders one payment record row: title, parking date and a two-line styled text of price over
 * status, with top and bottom dividers chosen by the row's adapter position. The item count is
 * fixed when the holder is built and is compared with the position to spot the row that gets the
 * full bottom divider. Tapping the row passes the payment id and fee type to the callback, and
 * taps within 700 ms of the last handled one are dropped.
 */
package adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import app.binding.ParkingRecordInfoBinding;

import app.quatanex.RecordItemWrapper;

import app.search.text.BaseViewHolder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.FragmentResourceUtils;

import util.ViewUtils;

import vehicle.PaymentResult;
import vehicle.PaymentStatusStyle;

public final class RecordItemViewHolder extends BaseViewHolder<RecordItemWrapper> {
    public final ParkingRecordInfoBinding binding;
    /**
     * Read only at construction; the bottom-divider check uses this value, not the adapter's
     * current count.
     */
    public final int itemCount;
    public final Function2<String, String, Unit> onInfoItemClickListener;

    @Override
    public void bind(int position, RecordItemWrapper item) {
        bindItem(position, item);
    }

    public RecordItemViewHolder(ParkingRecordInfoBinding parkingRecordInfoBinding, int itemCount, Function2<String, String, Unit> onInfoItemClickListener) {
        super(parkingRecordInfoBinding.getRoot());
        this.binding = parkingRecordInfoBinding;
        this.itemCount = itemCount;
        this.onInfoItemClickListener = onInfoItemClickListener;
    }

    public void bindItem(int position, RecordItemWrapper parkingAutoPaymentItem) {
        View view = this.binding.dividerTop;
        // Only position 2 shows the top divider; the hide branch matters because a reused holder
        // may still show it from an earlier position.
        if (position == 2) {
            ViewUtils.show(view);
        } else {
            ViewUtils.hide(view);
        }
        // The full bottom divider shows only on position itemCount - 2, e.g. position 8 when
        // itemCount is 10.
        if (position == this.itemCount - 2) {
            ViewUtils.show(this.binding.dividerBottomFull);
        } else {
            ViewUtils.hide(this.binding.dividerBottomFull);
        }
        this.binding.tvCity.setText(parkingAutoPaymentItem.getPaymentTitle());
        this.binding.tvParkingTime.setText(parkingAutoPaymentItem.getParkingDate());
        this.binding.tvPrice.setText(buildPriceText(parkingAutoPaymentItem.getPaymentPrice(), parkingAutoPaymentItem.getProcessStatusText()));
        this.itemView.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            // Clicks within 700 ms of the last handled one are ignored
            @Override
            public void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime > 700L) {
                    onInfoItemClickListener.invoke(parkingAutoPaymentItem.getPaymentId(), parkingAutoPaymentItem.getParkingFeeType());
                    lastClickTime = currentTimeMillis;
                }
            }
        });
    }

    /**
     * Price is 17dp, bold and black; status is 15dp and red or gray. The two are joined with a
     * newline, except a refunded status, which shows alone without the price.
     */
    public final CharSequence buildPriceText(String price, String status) {
        CharSequence charSequence;
        SpannableString priceText = new SpannableString(price);
        // true makes 17 density-independent.
        priceText.setSpan(new AbsoluteSizeSpan(17, true), 0, price.length(), 0);
        priceText.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceText.setSpan(new ForegroundColorSpan(FragmentResourceUtils.getColor(this.itemView.getContext(), R.color.black)), 0, price.length(), 0);
        SpannableString statusText = new SpannableString(status);
        statusText.setSpan(new AbsoluteSizeSpan(15, true), 0, status.length(), 0);
        // The status is matched by its display text, so red applies only when status equals the
        // failed text exactly. Any other status is gray.
        if (status.equals(PaymentStatusStyle.getText(PaymentResult.PaymentFailed.getCode()))) {
            statusText.setSpan(new ForegroundColorSpan(FragmentResourceUtils.getColor(this.itemView.getContext(), R.color.rad_dd2627)), 0, status.length(), 0);
        } else {
            statusText.setSpan(new ForegroundColorSpan(FragmentResourceUtils.getColor(this.itemView.getContext(), R.color.gray_888)), 0, status.length(), 0);
        }
        try {
            // E.g. price "12.00" with the refunded text gives just the gray status line; any other
            // status gives the price, then the status on the next line.
            if (status.equals(PaymentStatusStyle.getText(PaymentResult.Refunded.getCode()))) {
                charSequence = TextUtils.concat(statusText);
            } else {
                charSequence = TextUtils.concat(priceText, "\n", statusText);
            }
            return charSequence;
        } catch (Exception unused) {
            // This fallback keeps both parts but drops every size, weight and colour span.
            return price + "\n" + status;
        }
    }
}
