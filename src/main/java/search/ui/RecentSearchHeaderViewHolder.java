/*
 * Header holder whose only behavior is forwarding taps on the delete icon to
 * RecentSearchListener.onClearAllClicked, throttled by a last-click stamp kept per bind.
 */
package search.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchRecordHeaderBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RecentSearchHeaderViewHolder extends RecyclerView.ViewHolder {
    public final SearchRecordHeaderBinding binding;
    public final RecentSearchListener listener;

    public RecentSearchHeaderViewHolder(SearchRecordHeaderBinding searchRecordHeaderBinding, RecentSearchListener recentSearchListener) {
        super(searchRecordHeaderBinding.getRoot());
        Intrinsics.checkNotNullParameter((Object) searchRecordHeaderBinding, "binding");
        Intrinsics.checkNotNullParameter((Object) recentSearchListener, "eventListener");
        this.binding = searchRecordHeaderBinding;
        this.listener = recentSearchListener;
    }

    public final void bindClearAll() {
        // Fresh stamp at 0 on each bind, so the first tap after binding is always handled.
        Ref.LongRef lastClick = new Ref.LongRef();
        // Only the delete icon is clickable here; taps elsewhere on the header root reach no
        // listener from this class.
        this.binding.deleteIcon.setOnClickListener(view -> onClearAllClick(lastClick, this, view));
    }

    // Ignores clicks that come within 700 ms of the last handled one.
    private static void onClearAllClick(Ref.LongRef longRef, RecentSearchHeaderViewHolder recentSearchHeaderViewHolder, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - longRef.element;
        // For example, with taps at 5,000 and 5,300 ms, the first is handled and stored and the
        // second (gap 300) is ignored.
        if (elapsed > 700) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            recentSearchHeaderViewHolder.listener.onClearAllClicked();
            longRef.element = currentTimeMillis;
        }
    }
}
