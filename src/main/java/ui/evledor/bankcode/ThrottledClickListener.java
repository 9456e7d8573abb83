package ui.evledor.bankcode;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.dorviria.mobile.domain.data.model.evledor.common.livingpaybankcode.BankCode;

/**
 * Throttles rapid consecutive clicks to avoid firing callbacks too frequently.
 *
 * This listener ignores click events that occur within [intervalMillis]
 * of the previous accepted click. When accepted, it forwards the click
 * event via [BankCodeAdapter#getOnBankClick].
 */
public final class ThrottledClickListener implements View.OnClickListener {
    public final Ref.LongRef $lastClickTime;
    public final long $intervalMillis;
    public final BankCodeAdapter this$0;
    public final BankCode $t;

    /**
     * @param lastClickTime Holder for last accepted click timestamp.
     * @param intervalMillis Throttle window in milliseconds.
     * @param adapter Parent adapter that owns the click handler.
     * @param bankCode Target bank being bound to the view.
     */
    public ThrottledClickListener(Ref.LongRef lastClickTime, long intervalMillis, BankCodeAdapter adapter, BankCode bankCode) {
        this.$lastClickTime = lastClickTime;
        this.$intervalMillis = intervalMillis;
        this.this$0 = adapter;
        this.$t = bankCode;
    }

    @Override
    public final void onClick(View it) {
        // This is wall-clock time, so if the clock moves backwards, clicks are ignored until it
        // passes the last accepted time plus the interval.
        long currentTime = System.currentTimeMillis();

        // Accept the click only if outside the throttle window
        if (currentTime - this.$lastClickTime.element > this.$intervalMillis) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // The handler is read at click time, so a setter call made after binding still takes
            // effect.
            Function2<? super String, ? super String, Unit> clickHandler = this.this$0.getOnBankClick();
            // Forward `bankId` and `bank`
            String bankId = this.$t.getBankId();
            // Nulls become "" because handlers such as NoOpBankClickHandler reject null arguments.
            String bankIdOrEmpty = bankId == null ? "" : bankId;
            String bank = this.$t.getBank();
            clickHandler.invoke(bankIdOrEmpty, bank == null ? "" : bank);

            // Update last accepted click time
            this.$lastClickTime.element = currentTime;
        }
    }
}
