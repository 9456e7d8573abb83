/*
 * Clears a text-input row when its trailing icon is clicked. It empties the field, reports the
 * cleared value to the holder's callbacks and restores the row's default icon. A shared timestamp
 * drops any click that arrives within the interval of the last accepted one.
 */
package app.member.holder;

import android.view.View;

import app.binding.InfoEditBinding;

import app.recycling.RecyclingCallbacks;
import app.recycling.wrapper.InfoIconWrapper;

import kotlin.jvm.internal.Ref;

// Ignores clicks that follow the previous accepted one within the interval.
public final class ClearClickListener implements View.OnClickListener {
    /**
     * Holds the time of the last accepted click. A fresh LongRef starts at 0, so the first click
     * always passes. Ignored clicks leave the time unchanged: with 700 ms, clicks at 1000, 1500
     * and 1800 are accepted, dropped and accepted.
     */
    public final Ref.LongRef lastClick;
    public final long interval;
    public final InfoEditBinding binding;
    public final TextInputViewHolder holder;
    public final InfoIconWrapper item;
    public final int position;

    public ClearClickListener(Ref.LongRef lastClick, long interval, InfoEditBinding binding,
            TextInputViewHolder holder, InfoIconWrapper item, int position) {
        this.lastClick = lastClick;
        this.interval = interval;
        this.binding = binding;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClick.element > interval) {
            binding.etContent.setText("");
            RecyclingCallbacks listener = holder.getListener();
            if (listener != null) {
                listener.onError(item.getTitle(), "", position);
            }
            holder.refreshIcon(item);
            lastClick.element = currentTimeMillis;
        }
    }
}
