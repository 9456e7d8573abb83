/*
 * Binds a car-plate row. The title shows the car number and the icon is a fixed drawable. A click
 * anywhere on the row reports the item's car number and car type to the listener given at
 * construction. The generic bind casts its argument to ParkingPlateItem, so any other item type
 * fails with ClassCastException.
 */
package app.payment.list;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PayCarHistoryBinding;
import app.evledor.items.ParkingPlateItem;
import app.search.text.BaseViewHolder;
import util.ViewUtils;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CreditCardAutoPayViewHolder extends BaseViewHolder {
    public final PayCarHistoryBinding binding;
    public final Function2<? super String, ? super String, Unit> creditCardAutoPayClickListener;

    public CreditCardAutoPayViewHolder(PayCarHistoryBinding payCarHistoryBinding, Function2<? super String, ? super String, Unit> creditCardAutoPayClickListener) {
        super(payCarHistoryBinding.getRoot());
        Intrinsics.checkNotNullParameter(payCarHistoryBinding, "binding");
        Intrinsics.checkNotNullParameter(creditCardAutoPayClickListener, "creditCardAutoPayClickListener");
        ConstraintLayout root = payCarHistoryBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.binding = payCarHistoryBinding;
        this.creditCardAutoPayClickListener = creditCardAutoPayClickListener;
    }

    public void bind(int i, final ParkingPlateItem parkingPlateItem) {
        Intrinsics.checkNotNullParameter(parkingPlateItem, "t");
        this.binding.itemTitle.setText(parkingPlateItem.getCarNum());
        this.binding.itemIcon.setBackground(ViewUtils.getDrawable(this.itemView.getContext(), R.drawable.ic_car_payment_s));
        // A fresh LongRef starts at zero on each bind, so the first click after binding passes the
        // 700 ms check and rebinding starts the window over.
        final Ref.LongRef longRef = new Ref.LongRef();
        // Ignores clicks that follow the previous accepted click within 700 ms
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // The comparison is strict: after an accepted click at t, a click at t+700 is
                // dropped and one at t+701 goes through. The stored time moves only on accepted
                // clicks, so dropped taps do not extend the window.
                if (currentTimeMillis - longRef.element > 700L) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    creditCardAutoPayClickListener.invoke(parkingPlateItem.getCarNum(), parkingPlateItem.getCarType());
                    longRef.element = currentTimeMillis;
                }
            }
        });
    }

    @Override
    public void bind(int i, Object obj) {
        bind(i, (ParkingPlateItem) obj);
    }
}
