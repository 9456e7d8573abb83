/*
 * Renders one auto-payment credit card inside a given parent: the constructor inflates the layout
 * detached, attachToParent adds it, bindCard fills the texts, image and status button, and the two
 * setters supply the actions for the change and unbind buttons. The click handlers read the
 * listener fields when a tap happens, so a setter called after bindCard still takes effect. Until
 * a setter runs, the no-op defaults make taps do nothing. Each builder method returns this for
 * chaining.
 */
package parking.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.parkingfeeitemtype.ParkingFeeItemType;
import com.dorviria.mobile.domain.data.model.parking.v2.AutoPaymentCreditCardsResult;
import com.dorviria.mobile.shoppingv2.android.R;

import app.binding.ParkingCreditCardInfoBinding;

import resources.FragmentResourceUtils;
import util.ViewUtils;

import vehicle.BindingStatus;

public final class CarBindingCardView {

    public final ViewGroup parent;
    public final ParkingCreditCardInfoBinding binding;
    public Function0 changeCardListener;
    public Function0 unbindListener;

    public CarBindingCardView(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        this.parent = parent;

        // Inflated without a parent, so nothing is shown until attachToParent adds the root.
        ParkingCreditCardInfoBinding inflate = ParkingCreditCardInfoBinding.inflate(LayoutInflater.from(parent.getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(parent.context))");

        this.binding = inflate;
        this.changeCardListener = NoOpChangeAction.INSTANCE;
        this.unbindListener = NoOpUnbindAction.INSTANCE;
    }

    /**
     * These static accessors let the click listener classes read the current listener on each tap
     * instead of capturing it once.
     */
    public static final Function0 getChangeCardListenerOf(CarBindingCardView $this) {
        return $this.changeCardListener;
    }

    public static final Function0 getUnbindListenerOf(CarBindingCardView $this) {
        return $this.unbindListener;
    }

    /**
     * Android throws IllegalStateException when a view that already has a parent is added, so call
     * this once per instance.
     */
    public final CarBindingCardView attachToParent() {
        this.parent.addView(this.binding.getRoot());
        return this;
    }

    public final CarBindingCardView bindCard(AutoPaymentCreditCardsResult.CreditCardList card) {
        Intrinsics.checkNotNullParameter(card, "card");
        this.binding.cityText.setText(ParkingFeeItemType.Companion.getParkingCityStr(card.getParkingFeeType()));
        ((RequestBuilder) Glide.with(this.parent.getContext()).load(card.getCardImage()).placeholder(R.drawable.main_page_load_default)).into(this.binding.cardImage);
        this.binding.bankText.setText(card.getBank());
        this.binding.carNoText.setText(card.getCardNum());
        View changeCardButton = this.binding.changeCardButton;
        // Each bindCard call makes a fresh timestamp holder, so every rebind restarts the 700 ms
        // debounce for this button.
        LongRef lastClickTime = new LongRef();
        changeCardButton.setOnClickListener(new ChangeCardClickListener(lastClickTime, 700L, this));

        TextView statusButton = this.binding.statusButton;
        String bindingStatus = card.getBindingStatus();
        // Only the two known status codes change the views; any other code, or null, leaves the
        // label, the change button's visibility and the enabled state as an earlier bind left
        // them.
        if (Intrinsics.areEqual(bindingStatus, BindingStatus.BindingComplete.getCode())) {
            this.binding.statusButton.setText(FragmentResourceUtils.getString(statusButton, R.string.parking_car_add_un_binding));
            TextView textView = this.binding.changeCardButton;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.changeCard");
            ViewUtils.show(textView);
            statusButton.setEnabled(true);
        } else if (Intrinsics.areEqual(bindingStatus, BindingStatus.Binding.getCode())) {
            this.binding.statusButton.setText(FragmentResourceUtils.getString(statusButton, R.string.parking_payment_binding));
            TextView textView2 = this.binding.changeCardButton;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.changeCard");
            ViewUtils.hide(textView2);
            // The button is disabled while binding is in progress, so the unbind handler attached
            // below receives no taps.
            statusButton.setEnabled(false);
        }

        View statusButton2 = this.binding.statusButton;
        LongRef lastUnbindTime = new LongRef();
        statusButton2.setOnClickListener(new UnbindClickListener(lastUnbindTime, 700L, this));
        return this;
    }

    public final CarBindingCardView setChangeCardListener(Function0 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.changeCardListener = listener;
        return this;
    }

    public final CarBindingCardView setUnbindListener(Function0 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.unbindListener = listener;
        return this;
    }
}
