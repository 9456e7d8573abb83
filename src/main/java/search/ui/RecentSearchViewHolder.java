/*
 * Shows one recent search by name and gives the row two actions: a tap on the root reports the
 * keyword as chosen, and a tap on the delete icon reports it for deletion. bindRecentSearch
 * replaces both click listeners on every call so they capture the keyword now bound. Each action
 * has its own last-click stamp, so opening and deleting are throttled separately.
 */
package search.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchRecordHolderBinding;

import com.dorviria.mobile.domain.data.model.search.KeywordResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {
    public final SearchRecordHolderBinding binding;
    public final RecentSearchListener listener;

    public RecentSearchViewHolder(SearchRecordHolderBinding searchRecordHolderBinding, RecentSearchListener recentSearchListener) {
        super(searchRecordHolderBinding.getRoot());
        Intrinsics.checkNotNullParameter((Object) searchRecordHolderBinding, "binding");
        Intrinsics.checkNotNullParameter((Object) recentSearchListener, "eventListener");
        this.binding = searchRecordHolderBinding;
        this.listener = recentSearchListener;
    }

    public final void bindRecentSearch(KeywordResult keywordResult) {
        Intrinsics.checkNotNullParameter((Object) keywordResult, "keyword");
        this.binding.tvSearchRecordTitle.setText(keywordResult.getName());
        // Kept separate from the delete stamp, so a root tap does not block a delete tap right
        // after it.
        Ref.LongRef lastClickItem = new Ref.LongRef();
        this.binding.getRoot().setOnClickListener(view -> onRecordClick(lastClickItem, this, keywordResult, view));
        Ref.LongRef lastClickDelete = new Ref.LongRef();
        // Capturing keywordResult in the lambda ties the delete to the keyword shown at this bind,
        // not one from the holder's earlier use.
        this.binding.ivSearchDelete.setOnClickListener(view -> onDeleteClick(lastClickDelete, this, keywordResult, view));
    }

    // Ignores clicks that come within 700 ms of the last handled one.
    private static void onRecordClick(Ref.LongRef longRef, RecentSearchViewHolder recentSearchViewHolder, KeywordResult keywordResult, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - longRef.element;
        if (elapsed > 700) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            recentSearchViewHolder.listener.onRecentSearchClicked(keywordResult);
            longRef.element = currentTimeMillis;
        }
    }

    // Ignores clicks that come within 700 ms of the last handled one.
    private static void onDeleteClick(Ref.LongRef longRef, RecentSearchViewHolder recentSearchViewHolder, KeywordResult keywordResult, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - longRef.element;
        // For example, with delete taps at 2,000 and 2,400 ms, the first reaches
        // onRecentSearchDeleted and the second (gap 400) is dropped, so only one deletion request
        // goes out.
        if (elapsed > 700) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            recentSearchViewHolder.listener.onRecentSearchDeleted(keywordResult);
            longRef.element = currentTimeMillis;
        }
    }
}
