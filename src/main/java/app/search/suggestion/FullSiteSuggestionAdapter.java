/*
 * Adapter for full-site suggestion rows. It inflates the LimitSuggestionBinding layout and wraps
 * it in a FullSiteSuggestionHolder that reports clicks to the given SearchEventHandler. Diffing
 * and binding come from SearchSuggestionAdapter.
 */
package app.search.suggestion;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LimitSuggestionBinding;
import app.search.presenter.SearchEventHandler;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FullSiteSuggestionAdapter extends SearchSuggestionAdapter {
    public final SearchEventHandler eventListener;

    public static final Companion Companion = new Companion(null);
    public static final int SPAN_SIZE;

    static {
        SPAN_SIZE = 8;
    }

    public FullSiteSuggestionAdapter(SearchEventHandler searchEventHandler) {
        super();
        Intrinsics.checkNotNullParameter(searchEventHandler, "eventListener");
        this.eventListener = searchEventHandler;
    }

    @Override
    public int getViewType() {
        // Fixed view-type id, one above LimitSuggestionAdapter's 1208. Both adapters inflate the
        // same layout, so this number is what keeps their holders apart.
        return 1209;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because the list adds the row itself.
        LimitSuggestionBinding inflate = LimitSuggestionBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026      false\n            )");
        return new FullSiteSuggestionHolder(inflate, eventListener);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
