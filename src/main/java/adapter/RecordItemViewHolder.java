package adapter;

import android.text.SpannableString;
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

/**
 * One payment row. itemCount is fixed at construction and only used to place dividers, so it must
 * match the adapter's current size.
 */
public final class RecordItemViewHolder extends BaseViewHolder<RecordItemWrapper> {
    public final ParkingRecordInfoBinding binding;
    public final int itemCount;
    public final Function2<String, String, Unit> onInfoItemClickListener;

    @Override
    public void bind(int i, RecordItemWrapper item) {
        bindItem(i, (RecordItemWrapper) item);
    }

    public RecordItemViewHolder(ParkingRecordInfoBinding parkingRecordInfoBinding, int i, Function2<String, String, Unit> function2) {
        super(parkingRecordInfoBinding.getRoot());
        this.binding = parkingRecordInfoBinding;
        this.itemCount = i;
        this.onInfoItemClickListener = function2;
    }

    public void bindItem(int i, RecordItemWrapper parkingAutoPaymentItem) {
        View view = this.binding.dividerTop;
        // Top divider only at adapter position 2. Full bottom divider only at itemCount - 2, so
        // with itemCount 10 it is position 8.
        if (i == 2) {
            ViewUtils.show(view);
        } else {
            ViewUtils.hide(view);
        }
        if (i == this.itemCount - 2) {
            View view2 = this.binding.dividerBottomFull;
            ViewUtils.show(view2);
        } else {
            View view3 = this.binding.dividerBottomFull;
            ViewUtils.hide(view3);
        }
        this.binding.tvCity.setText(parkingAutoPaymentItem.getPaymentTitle());
        this.binding.tvParkingTime.setText(parkingAutoPaymentItem.getParkingDate());
        this.binding.tvPrice.setText(buildPriceText(parkingAutoPaymentItem.getPaymentPrice(), parkingAutoPaymentItem.getProcessStatusText()));
        // Replaced on each bind so the click sends the current item's payment id and fee type.
        // Clicks within 700 ms are dropped.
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
     * Price on the first line, status on the second. A refunded status shows only the status line.
     * Both strings must be non-null, because span setup runs before the try block.
     */
    public final CharSequence buildPriceText(String str, String str2) {
        CharSequence charSequence;
        SpannableString spannableString = new SpannableString(str);
        // true makes 17 density-independent. StyleSpan(1) is bold, and 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new AbsoluteSizeSpan(17, true), 0, str.length(), 0);
        spannableString.setSpan(new StyleSpan(1), 0, str.length(), 33);
        spannableString.setSpan(new ForegroundColorSpan(FragmentResourceUtils.getColor(this.itemView.getContext(), R.color.black)), 0, str.length(), 0);
        SpannableString spannableString2 = new SpannableString(str2);
        spannableString2.setSpan(new AbsoluteSizeSpan(15, true), 0, str2.length(), 0);
        // The status is matched by its display text, so red applies only when str2 equals the
        // failed text exactly. Any other status is gray.
        if (str2.equals(PaymentStatusStyle.getText(PaymentResult.PaymentFailed.getCode()))) {
            spannableString2.setSpan(new ForegroundColorSpan(FragmentResourceUtils.getColor(this.itemView.getContext(), R.color.rad_dd2627)), 0, str2.length(), 0);
        } else {
            spannableString2.setSpan(new ForegroundColorSpan(FragmentResourceUtils.getColor(this.itemView.getContext(), R.color.gray_888)), 0, str2.length(), 0);
        }
        try {
            if (str2.equals(PaymentStatusStyle.getText(PaymentResult.Refunded.getCode()))) {
                charSequence = TextUtils.concat(spannableString2);
            } else {
                charSequence = TextUtils.concat(spannableString, "\n", spannableString2);
            }
            return charSequence;
        } catch (Exception unused) {
            return str + "\n" + str2;
        }
    }
}
