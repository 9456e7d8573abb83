package app.track3;

import android.view.View;

import app.binding.TrackBrandLoadMoreBinding;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row with no bound data. bind only checks that the item is not null, and the binding is kept
 * but never touched.
 */
public final class EmptyViewHolder extends BaseViewHolder {
    public final TrackBrandLoadMoreBinding binding;

    public EmptyViewHolder(TrackBrandLoadMoreBinding trackBrandLoadMoreBinding) {
        super(trackBrandLoadMoreBinding.getRoot());
        Intrinsics.checkNotNullParameter(trackBrandLoadMoreBinding, "binding");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        this.binding = trackBrandLoadMoreBinding;
    }

    @Override // app.search.text.BaseViewHolder
    public void bind(int i, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "t");
    }
}
