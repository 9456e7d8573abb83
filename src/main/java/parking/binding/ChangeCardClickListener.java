/*
 * Debounced click handler for the change-card button that calls whichever change listener the card
 * view holds at tap time.
 */
package parking.binding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class ChangeCardClickListener implements View.OnClickListener {

    public final LongRef lastClickTime;
    public final long debounceMillis;
    public final CarBindingCardView cardView;

    public ChangeCardClickListener(LongRef lastClickTime, long debounceMillis, CarBindingCardView cardView) {
        this.lastClickTime = lastClickTime;
        this.debounceMillis = debounceMillis;
        this.cardView = cardView;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // The window is strict: after an accepted tap at 1000 ms, a tap at 1700 is ignored and one
        // at 1701 runs, and ignored taps do not move the timestamp.
        if (currentTime - this.lastClickTime.element > this.debounceMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            CarBindingCardView.getChangeCardListenerOf(this.cardView).invoke();
            this.lastClickTime.element = currentTime;
        }
    }
}
