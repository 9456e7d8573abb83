/*
 * Holder for the more row that forwards taps on the rootAlias view to
 * RecentSearchListener.onMoreClicked, dropping taps that come too soon after a handled one. Each
 * bindMore call installs a new listener with its own stamp.
 */
package search.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchRecordMoreBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RecentSearchMoreViewHolder extends RecyclerView.ViewHolder {
    public final SearchRecordMoreBinding binding;
    public final RecentSearchListener listener;

    public RecentSearchMoreViewHolder(SearchRecordMoreBinding searchRecordMoreBinding, RecentSearchListener recentSearchListener) {
        super(searchRecordMoreBinding.getRoot());
        Intrinsics.checkNotNullParameter((Object) searchRecordMoreBinding, "binding");
        Intrinsics.checkNotNullParameter((Object) recentSearchListener, "eventListener");
        this.binding = searchRecordMoreBinding;
        this.listener = recentSearchListener;
    }

    public final void bindMore() {
        // Begins at 0, so the first tap after a bind always passes.
        Ref.LongRef lastClick = new Ref.LongRef();
        this.binding.rootAlias.setOnClickListener(view -> onMoreClick(lastClick, this, view));
    }

    // Ignores clicks that come within 700 ms of the last handled one.
    private static void onMoreClick(Ref.LongRef longRef, RecentSearchMoreViewHolder recentSearchMoreViewHolder, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - longRef.element;
        // A gap of exactly 700 ms fails this strict check and is ignored; 701 ms passes and resets
        // the stamp.
        if (elapsed > 700) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            recentSearchMoreViewHolder.listener.onMoreClicked();
            longRef.element = currentTimeMillis;
        }
    }
}
