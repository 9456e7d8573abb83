/*
 * Fills a payment history row from a DebitItem. Icon, title, date and price come straight from the
 * item, and the price and status label take their colours from the item's resource ids. The status
 * label text is picked from the item's payment status code. Clicking the row sends the item's uuid
 * and payment type to the listener given at construction, behind the same 700 ms click filter used
 * by the plate rows. The generic bind casts to DebitItem.
 */
package app.payment.list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.EvleDorHistoryItemBinding;
import app.evledor.items.DebitItem;
import app.search.text.BaseViewHolder;
import util.ViewUtils;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OnlinePayHistoryViewHolder extends BaseViewHolder {
    public final EvleDorHistoryItemBinding binding;
    public final Function2<? super String, ? super String, Unit> onlinePayClickListener;

    public OnlinePayHistoryViewHolder(EvleDorHistoryItemBinding evleDorHistoryItemBinding, Function2<? super String, ? super String, Unit> onlinePayClickListener) {
        super(evleDorHistoryItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(evleDorHistoryItemBinding, "binding");
        Intrinsics.checkNotNullParameter(onlinePayClickListener, "onlinePayClickListener");
        ConstraintLayout root = evleDorHistoryItemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.binding = evleDorHistoryItemBinding;
        this.onlinePayClickListener = onlinePayClickListener;
    }

    public void bind(int i, final DebitItem debitItem) {
        String string;
        Intrinsics.checkNotNullParameter(debitItem, "t");
        EvleDorHistoryItemBinding evleDorHistoryItemBinding = this.binding;
        evleDorHistoryItemBinding.itemIcon.setBackground(ViewUtils.getDrawable(evleDorHistoryItemBinding.getRoot().getContext(), debitItem.getIconResId()));
        evleDorHistoryItemBinding.itemTitle.setText(debitItem.getPaymentTitle());
        evleDorHistoryItemBinding.itemDate.setText(debitItem.getPaymentDate());
        evleDorHistoryItemBinding.itemPrice.setText(debitItem.getPriceText());
        // The price uses getStatusTextColor while the status label uses getStatusTintColor, so the
        // two texts can differ in colour for the same item.
        evleDorHistoryItemBinding.itemPrice.setTextColor(ViewUtils.getColor(this.itemView.getContext(), debitItem.getStatusTextColor()));
        evleDorHistoryItemBinding.itemFailStatus.setTextColor(ViewUtils.getColor(this.itemView.getContext(), debitItem.getStatusTintColor()));
        TextView itemFailStatus = evleDorHistoryItemBinding.itemFailStatus;
        String paymentStatus = debitItem.getPaymentStatus();
        // Codes "1" to "5" select the success, fail, paying, refund and refunding strings, and any
        // other code shows "--". Switching on a String calls hashCode first, so a null status
        // throws NullPointerException instead of reaching default.
        switch (paymentStatus) {
            case "1":
                string = ViewUtils.getString(this.itemView.getContext(), R.string.living_pay_history_item_status_success);
                break;
            case "2":
                string = ViewUtils.getString(this.itemView.getContext(), R.string.living_pay_history_item_status_fail);
                break;
            case "3":
                string = ViewUtils.getString(this.itemView.getContext(), R.string.living_pay_history_item_status_paying);
                break;
            case "4":
                string = ViewUtils.getString(this.itemView.getContext(), R.string.living_pay_history_item_status_pay_refund);
                break;
            case "5":
                string = ViewUtils.getString(this.itemView.getContext(), R.string.living_pay_history_item_status_pay_refunding);
                break;
            default:
                string = "--";
                break;
        }
        itemFailStatus.setText(string);
        // Each bind creates a new zero LongRef and captures it in a new listener, so the filter
        // window starts over whenever the row is rebound.
        final Ref.LongRef longRef = new Ref.LongRef();
        // Ignores clicks that follow the previous accepted click within 700 ms
        evleDorHistoryItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Worked example: a tap at t is accepted, taps at t+300 and t+700 are dropped, and
                // a tap at t+701 is accepted again. Only accepted taps update the stored time.
                if (currentTimeMillis - longRef.element > 700L) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    onlinePayClickListener.invoke(debitItem.getUuid(), debitItem.getPaymentType());
                    longRef.element = currentTimeMillis;
                }
            }
        });
    }

    @Override
    public void bind(int i, Object obj) {
        bind(i, (DebitItem) obj);
    }
}
