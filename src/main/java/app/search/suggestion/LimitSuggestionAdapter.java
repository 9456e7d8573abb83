/*
 * Adapter for category-limited suggestion rows. It inflates LimitSuggestionBinding and wraps it in
 * a LimitSuggestionHolder that shares this adapter's ResultHandler. Comparison and binding of
 * models are inherited from SearchSuggestionAdapter, so this class supplies only the view type and
 * the holder.
 */
package app.search.suggestion;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LimitSuggestionBinding;
import app.search.presenter.ResultHandler;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LimitSuggestionAdapter extends SearchSuggestionAdapter {
    public final ResultHandler eventListener;
    public static final Companion Companion = new Companion(null);
    public static final int SPAN_SIZE;

    static {
        SPAN_SIZE = 8;
    }

    public LimitSuggestionAdapter(ResultHandler resultHandler) {
        super();
        Intrinsics.checkNotNullParameter(resultHandler, "eventListener");
        this.eventListener = resultHandler;
    }

    @Override
    public int getViewType() {
        // Fixed view-type id, one below FullSiteSuggestionAdapter's 1209. Both adapters inflate
        // the same layout, so this number is what separates their holders.
        return 1208;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because the list attaches the row, while the parent still resolves
        // its layout parameters.
        LimitSuggestionBinding limitSuggestionBinding = LimitSuggestionBinding.inflate(
                layoutInflater,
                viewGroup,
                false
        );
        Intrinsics.checkNotNullExpressionValue(limitSuggestionBinding, "inflate(\n               \u2026      false\n            )");
        return new LimitSuggestionHolder(limitSuggestionBinding, this.eventListener);
    }

    public static final class Companion {
        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
