/*
 * Opens a service term by passing the term's URL to the holder's callbacks through showMessage.
 * Clicks that come within the interval of the last accepted one are dropped. The holder builds
 * this listener only for the row whose title matches RecyclingFormField.CheckBox3, with a new
 * timestamp on each bind.
 */
package app.member.holder;

import android.view.View;

import app.recycling.RecyclingCallbacks;

import kotlin.jvm.internal.Ref;

// Ignores clicks that follow the previous accepted one within the interval.
public final class ServiceTermClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClick;
    public final long interval;
    public final ServiceTermViewHolder holder;
    public final String termUrl;

    public ServiceTermClickListener(Ref.LongRef lastClick, long interval, ServiceTermViewHolder holder, String termUrl) {
        this.lastClick = lastClick;
        this.interval = interval;
        this.holder = holder;
        this.termUrl = termUrl;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClick.element > interval) {
            RecyclingCallbacks listener = holder.getListener();
            if (listener != null) {
                listener.showMessage(termUrl);
            }
            lastClick.element = currentTimeMillis;
        }
    }
}
