/*
 * Handles clicks on the help icon of a text-input row by asking the holder's callbacks to dismiss,
 * at most once per interval. The timestamp is shared through a LongRef that the holder creates
 * anew each time it shows the help icon, so the window restarts on every showHelpIcon call.
 */
package app.member.holder;

import android.view.View;

import app.recycling.RecyclingCallbacks;

import kotlin.jvm.internal.Ref;

// Ignores clicks that follow the previous accepted one within the interval.
public final class HelpClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClick;
    public final long interval;
    public final TextInputViewHolder holder;

    public HelpClickListener(Ref.LongRef lastClick, long interval, TextInputViewHolder holder) {
        this.lastClick = lastClick;
        this.interval = interval;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClick.element > interval) {
            RecyclingCallbacks listener = holder.getListener();
            if (listener != null) {
                listener.dismiss();
            }
            lastClick.element = currentTimeMillis;
        }
    }
}
