/*
 * Debounced click listener that LoadMoreViewHolder installs for state 3. It shares its timestamp
 * through a LongRef, and a click that passes only records the current time.
 */
package app.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class InfoClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickTime;
    public final long debounceMillis;

    public InfoClickListener(Ref.LongRef lastClickTime, long debounceMillis) {
        this.lastClickTime = lastClickTime;
        this.debounceMillis = debounceMillis;
    }

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // Clicks inside the debounce interval are ignored.
        if (now - this.lastClickTime.element > this.debounceMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // The LongRef starts at 0, so the first click always passes, and this stored time
            // starts the next 700 ms window.
            this.lastClickTime.element = now;
        }
    }
}
