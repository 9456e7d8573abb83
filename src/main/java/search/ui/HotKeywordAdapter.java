package search.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.SearchHotSingleBinding;
import app.search5.ViewBinder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds one hot-keyword row per KeywordItem model and passes taps to the shared listener.
 */
public final class HotKeywordAdapter extends ViewBinder<KeywordItem, HotKeywordViewHolder> {
    public final KeywordListener listener;

    public HotKeywordAdapter(KeywordListener keywordListener) {
        Intrinsics.checkNotNullParameter((Object) keywordListener, "eventListener");
        this.listener = keywordListener;
    }

    @Override
    public int getViewType() {
        return R.layout.item_search_hot_single_holder;
    }

    @Override
    public HotKeywordViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter((Object) viewGroup, "parent");
        SearchHotSingleBinding inflate = SearchHotSingleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        return new HotKeywordViewHolder(inflate, this.listener);
    }

    @Override
    public boolean areItemsTheSame(KeywordItem fenneRoStateKt, KeywordItem fenneRoStateKt2) {
        Intrinsics.checkNotNullParameter((Object) fenneRoStateKt, "oldItem");
        Intrinsics.checkNotNullParameter((Object) fenneRoStateKt2, "newItem");
        // Identity follows KeywordItem equality.
        return Intrinsics.areEqual((Object) fenneRoStateKt, (Object) fenneRoStateKt2);
    }

    @Override
    public boolean areContentsTheSame(KeywordItem fenneRoStateKt, KeywordItem fenneRoStateKt2) {
        Intrinsics.checkNotNullParameter((Object) fenneRoStateKt, "oldItem");
        Intrinsics.checkNotNullParameter((Object) fenneRoStateKt2, "newItem");
        // Content compares only the keyword name, so models that share a name but differ elsewhere
        // count as unchanged.
        return Intrinsics.areEqual((Object) fenneRoStateKt.getKeyword().getName(), (Object) fenneRoStateKt2.getKeyword().getName());
    }

    @Override
    public void bind(HotKeywordViewHolder hotKeywordViewHolder, KeywordItem fenneRoStateKt) {
        Intrinsics.checkNotNullParameter((Object) hotKeywordViewHolder, "holder");
        Intrinsics.checkNotNullParameter((Object) fenneRoStateKt, "model");
        // The click listener captures this keyword, so a rebind is what points taps at a new
        // keyword.
        hotKeywordViewHolder.bindKeyword(fenneRoStateKt.getKeyword());
    }
}
