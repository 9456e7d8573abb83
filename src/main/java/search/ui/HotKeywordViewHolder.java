/*
 * Shows a hot keyword's name and passes taps on the row to a KeywordListener along with that
 * keyword. Each bindKeyword call replaces the click listener with one that captures the newly
 * bound keyword and a fresh last-click stamp, so a recycled holder never reports the keyword it
 * showed before.
 */
package search.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchHotSingleBinding;

import com.dorviria.mobile.domain.data.model.search.KeywordResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HotKeywordViewHolder extends RecyclerView.ViewHolder {
    public final SearchHotSingleBinding binding;
    public final KeywordListener listener;

    public HotKeywordViewHolder(SearchHotSingleBinding searchHotSingleBinding, KeywordListener keywordListener) {
        super(searchHotSingleBinding.getRoot());
        Intrinsics.checkNotNullParameter((Object) searchHotSingleBinding, "binding");
        Intrinsics.checkNotNullParameter((Object) keywordListener, "eventListener");
        this.binding = searchHotSingleBinding;
        this.listener = keywordListener;
    }

    public final void bindKeyword(KeywordResult keywordResult) {
        Intrinsics.checkNotNullParameter((Object) keywordResult, "keyword");
        this.binding.textView.setText(keywordResult.getName());
        // Starts at 0, so the first tap after each bind always gets through.
        Ref.LongRef lastClick = new Ref.LongRef();
        this.binding.getRoot().setOnClickListener(view -> onKeywordClick(lastClick, this, keywordResult, view));
    }

    // Ignores clicks that come within 700 ms of the last handled one.
    private static void onKeywordClick(Ref.LongRef longRef, HotKeywordViewHolder hotKeywordViewHolder, KeywordResult keywordResult, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - longRef.element;
        // A tap 500 ms after a handled one gives elapsed 500 and is dropped. One 701 ms after is
        // handled and becomes the new reference.
        if (elapsed > 700) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            hotKeywordViewHolder.listener.onKeywordClicked(keywordResult);
            longRef.element = currentTimeMillis;
        }
    }
}
