/*
 * Plugs brand suggestions into a list. It reports the brand layout as the view type and inflates
 * that layout into a BrandSuggestionHolder that shares this adapter's ActionResultHandler. On bind
 * it casts the generic holder and model to their brand types before filling the row. Two rows are
 * the same item when their category names match, and unchanged only when the whole BrandSuggestion
 * is equal.
 */
package app.search.suggestion;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BrandSuggestionBinding;
import app.search.presenter.ActionResultHandler;
import app.search5.ViewBinder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class BrandSuggestionAdapter extends ViewBinder {
    public final ActionResultHandler eventListener;

    public BrandSuggestionAdapter(ActionResultHandler actionResultHandler) {
        super();
        Intrinsics.checkNotNullParameter(actionResultHandler, "eventListener");
        this.eventListener = actionResultHandler;
    }

    @Override
    public int getViewType() {
        // The layout resource id doubles as the view type, which keeps it distinct from adapters
        // that use other layouts.
        return R.layout.item_brand_suggestion;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the list attaches item views itself; the parent is still
        // passed so that the layout's own size parameters are honored.
        BrandSuggestionBinding viewBinding = BrandSuggestionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(\n               \u2026      false\n            )");
        return new BrandSuggestionHolder(viewBinding, this.eventListener);
    }

    public void bindSuggestionHolder(BrandSuggestionHolder brandSuggestionHolder, BrandSuggestion brandSuggestion) {
        Intrinsics.checkNotNullParameter(brandSuggestionHolder, "holder");
        Intrinsics.checkNotNullParameter(brandSuggestion, "model");
        brandSuggestionHolder.bindSuggestion(brandSuggestion);
    }

    public boolean isSameBrand(BrandSuggestion brandSuggestion, BrandSuggestion brandSuggestion2) {
        Intrinsics.checkNotNullParameter(brandSuggestion, "oldItem");
        Intrinsics.checkNotNullParameter(brandSuggestion2, "newItem");
        return Intrinsics.areEqual(brandSuggestion, brandSuggestion2);
    }

    public boolean isSameCategory(BrandSuggestion brandSuggestion, BrandSuggestion brandSuggestion2) {
        Intrinsics.checkNotNullParameter(brandSuggestion, "oldItem");
        Intrinsics.checkNotNullParameter(brandSuggestion2, "newItem");
        // Identity uses only the category name, so a suggestion whose icon, wording or keyword
        // changed but whose category name stayed the same is treated as the same row.
        return Intrinsics.areEqual(brandSuggestion.getSearchResult().getCateName(), brandSuggestion2.getSearchResult().getCateName());
    }

    @Override
    public boolean areContentsTheSame(Object o1, Object o2) {
        // Both arguments must be BrandSuggestion; any other model type makes the cast throw
        // ClassCastException.
        return isSameBrand((BrandSuggestion) o1, (BrandSuggestion) o2);
    }

    @Override
    public boolean areItemsTheSame(Object o1, Object o2) {
        return isSameCategory((BrandSuggestion) o1, (BrandSuggestion) o2);
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, Object object) {
        this.bindSuggestionHolder((BrandSuggestionHolder) viewHolder, (BrandSuggestion) object);
    }
}
