/*
 * Debounced click handler for the status button that calls the card view's current unbind
 * listener, with a timestamp holder separate from the change button's.
 */
package parking.binding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class UnbindClickListener implements View.OnClickListener {

    public final LongRef lastClickTime;
    public final long debounceMillis;
    public final CarBindingCardView cardView;

    public UnbindClickListener(LongRef lastClickTime, long debounceMillis, CarBindingCardView cardView) {
        this.lastClickTime = lastClickTime;
        this.debounceMillis = debounceMillis;
        this.cardView = cardView;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // The timestamp starts at zero, so the first tap passes; later taps within the 700 ms
        // window set by the card view are dropped without resetting it.
        if (currentTime - this.lastClickTime.element > this.debounceMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            CarBindingCardView.getUnbindListenerOf(this.cardView).invoke();
            this.lastClickTime.element = currentTime;
        }
    }
}
