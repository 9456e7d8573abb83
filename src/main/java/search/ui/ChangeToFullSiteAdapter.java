/*
 * Plugs a single full-site search prompt row into a list built from ViewBinder parts, keyed by a
 * ClassificationFragment model. createViewHolder inflates the row and hands it the listener given
 * at construction, and bind asks the holder to draw its text and wire its click. The model's
 * contents are never read, so every model yields the same row.
 */
package search.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ChangeToFullSiteSearchItemBinding;
import app.search5.ViewBinder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeToFullSiteAdapter extends ViewBinder<ClassificationFragment, ChangeToFullSiteViewHolder> {
    /**
     * Shared by every holder this adapter creates, so taps on any row reach this one listener.
     */
    public final FullSiteListener listener;

    public ChangeToFullSiteAdapter(FullSiteListener eventListener) {
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        this.listener = eventListener;
    }

    @Override
    public int getViewType() {
        return R.layout.item_change_to_full_site_search;
    }

    @Override
    public ChangeToFullSiteViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false inflates with the parent's layout params but leaves attaching the view to
        // the RecyclerView.
        ChangeToFullSiteSearchItemBinding inflate = ChangeToFullSiteSearchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        return new ChangeToFullSiteViewHolder(inflate, this.listener);
    }

    @Override
    public boolean areItemsTheSame(ClassificationFragment oldItem, ClassificationFragment newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // True for any pair, because the row does not depend on which ClassificationFragment backs
        // it.
        return true;
    }

    @Override
    public boolean areContentsTheSame(ClassificationFragment oldItem, ClassificationFragment newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }

    @Override
    public void bind(ChangeToFullSiteViewHolder holder, ClassificationFragment model) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(model, "model");
        // The model is not passed on; the holder builds its text from resources alone.
        holder.bindFullSiteText();
    }
}
