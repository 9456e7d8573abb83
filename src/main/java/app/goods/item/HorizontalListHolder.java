/*
 * Shows a horizontally scrolling list of brand flagships inside a list row and keeps its scroll
 * position across updates. The constructor configures the nested RecyclerView once. bind saves the
 * layout manager's state, submits the new list, and restores that state after the adapter has
 * applied the list.
 */
package app.goods.item;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.BrandTrackListBinding;
import app.home.model.TrackBrandFlagshipWrapper;
import recycler.RecyclerDefaults;
import app.search.text.BaseViewHolder;
import app.view.BrandFlagshipAdapter;
import callbacks.ListScreenCallbacks;
import kotlin.jvm.internal.Intrinsics;

public final class HorizontalListHolder extends BaseViewHolder<TrackBrandFlagshipWrapper> {

  public final BrandTrackListBinding binding;

  public final ListScreenCallbacks listener;

  public final BrandFlagshipAdapter adapter;

  public HorizontalListHolder(BrandTrackListBinding binding, ListScreenCallbacks listener) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.binding = binding;
    this.listener = listener;
    this.adapter = new BrandFlagshipAdapter(listener);
    RecyclerView rvBrandFlagship = binding.brandTrackList;
    // A fixed size lets the RecyclerView skip relaying itself out when only its adapter contents
    // change.
    rvBrandFlagship.setHasFixedSize(true);
    Intrinsics.checkNotNullExpressionValue(rvBrandFlagship, "_init_$lambda$0");
    RecyclerDefaults.applyDefaults(rvBrandFlagship);
    rvBrandFlagship.setAdapter(this.adapter);
    // With no item animator, submitted changes appear without change animations.
    rvBrandFlagship.setItemAnimator(null);
    // false keeps start-to-end item order.
    rvBrandFlagship.setLayoutManager(new LinearLayoutManager(rvBrandFlagship.getContext(), LinearLayoutManager.HORIZONTAL, false));
    rvBrandFlagship.addItemDecoration(new PromoSpacingDecoration());
  }

  // Restores the scroll position that was saved before the list was updated.
  public static final void restoreLayoutState(Parcelable parcelable, HorizontalListHolder horizontalListHolder) {
    Intrinsics.checkNotNullParameter(horizontalListHolder, "this$0");
    // The state is null when there was no layout manager at bind time, and then nothing is
    // restored.
    if (parcelable != null) {
      RecyclerView.LayoutManager layoutManager = horizontalListHolder.binding.brandTrackList.getLayoutManager();
      if (layoutManager != null) {
        layoutManager.onRestoreInstanceState(parcelable);
      }
    }
  }

  @Override
  public void bind(int position, TrackBrandFlagshipWrapper t) {
    Intrinsics.checkNotNullParameter(t, "t");
    RecyclerView.LayoutManager layoutManager = this.binding.brandTrackList.getLayoutManager();
    // The state is captured before submitList because applying the new list can move the scroll
    // position.
    final Parcelable parcelableOnSaveInstanceState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
    // The Runnable runs after the adapter commits the list, which is the point at which restoring
    // the saved position takes effect.
    this.adapter.submitList(t.getBrandTrackFlagships(), new Runnable() {
      @Override
      public final void run() {
        HorizontalListHolder.restoreLayoutState(parcelableOnSaveInstanceState, HorizontalListHolder.this);
      }
    });
  }
}
