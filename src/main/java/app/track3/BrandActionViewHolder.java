/*
 * Binds a brand see-more row. The holder keeps two callbacks supplied by its creator and exposes
 * them through getters. On each bind it puts a debouncing click listener on the whole row, and
 * that listener calls both callbacks for the bound item.
 */
package app.track3;

import android.view.View;

import app.binding.TrackBrandSeeMoreBinding;
import app.search.text.BaseViewHolder;
import track.brand.TrackBrandGoodsState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class BrandActionViewHolder extends BaseViewHolder {
    /**
     * Invoked with the item's action and a Boolean flag; the row's click listener always passes
     * false.
     */
    public final Function2 actionClickListener;
    public final TrackBrandSeeMoreBinding binding;
    /**
     * Invoked with no arguments right after the action callback when a row click is handled.
     */
    public final Function0 refreshExpirationListener;

    public BrandActionViewHolder(TrackBrandSeeMoreBinding trackBrandSeeMoreBinding, Function2 actionClickListener, Function0 refreshExpirationListener) {
        // super runs before the null checks, so a null binding fails inside getRoot rather than at
        // the named parameter check.
        super(trackBrandSeeMoreBinding.getRoot());
        Intrinsics.checkNotNullParameter(trackBrandSeeMoreBinding, "binding");
        Intrinsics.checkNotNullParameter(actionClickListener, "actionClickListener");
        Intrinsics.checkNotNullParameter(refreshExpirationListener, "refreshExpirationListener");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        this.binding = trackBrandSeeMoreBinding;
        this.actionClickListener = actionClickListener;
        this.refreshExpirationListener = refreshExpirationListener;
    }

    public final Function2 getActionClickListener() {
        return this.actionClickListener;
    }

    public final Function0 getRefreshExpirationListener() {
        return this.refreshExpirationListener;
    }

    @Override // app.search.text.BaseViewHolder
    public void bind(int i, Object obj) {
        bindData(i, (TrackBrandGoodsState.SeeMore) obj);
    }

    public void bindData(int i, TrackBrandGoodsState.SeeMore seeMore) {
        Intrinsics.checkNotNullParameter(seeMore, "t");
        // A new LongRef and listener are created on every bind. The 700 ms window restarts when
        // the holder is rebound and is not shared with other rows.
        this.binding.getRoot().setOnClickListener(new BrandActionDebounceListener(new LongRef(), 700, this, seeMore));
    }
}
