/*
 * Feeds a list of MainInfoData into a RecyclerView as member info cards. ListAdapter holds the
 * submitted list and diffs each new one with MemberCardDiffCallback. Every position shares one
 * view type, and onCreateViewHolder builds a MemberInfoViewHolder around a new ComposeView; each
 * holder shares this adapter's uiEvents and analytics callbacks. Binding looks the item up by
 * position and hands it to the holder. When a holder is attached under a staggered grid, its row
 * is made full-span.
 */
package app.member;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.search.text.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import membercenter.MainInfoData;
import membercenter.MemberCenterUiEvents;

public final class MemberCardAdapter extends ListAdapter<MainInfoData, BaseViewHolder<MainInfoData>> {
    private final Function1<? super String, Unit> analytics;
    private final MemberCenterUiEvents uiEvents;

    public MemberCardAdapter(MemberCenterUiEvents uiEvents, Function1<? super String, Unit> analytics) {
        // The diff callback goes to the superclass here, before any list can be submitted, because
        // ListAdapter uses it for every later update.
        super(new MemberCardDiffCallback());
        Intrinsics.checkNotNullParameter(uiEvents, "uiEvents");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.uiEvents = uiEvents;
        this.analytics = analytics;
    }

    public MemberCardAdapter(MemberCenterUiEvents $uiEvents, Function1 $analytics, DefaultConstructorMarker $constructor_marker) {
        this($uiEvents, $analytics);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the adapter's own hash code, which is the same for every position. All items
        // therefore share one view type and one holder pool, and onCreateViewHolder never reads
        // viewType.
        return hashCode();
    }

    @Override
    public BaseViewHolder<MainInfoData> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Each holder gets its own ComposeView built from the parent's context, while uiEvents and
        // analytics are the same instances for every holder.
        return new MemberInfoViewHolder(new ComposeView(context), this.uiEvents, (Function1) this.analytics);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<MainInfoData> holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public void bindHolder(BaseViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // getItem reads from the list last submitted to ListAdapter, so position must lie inside
        // that list.
        Object data = getItem(position);
        Intrinsics.checkNotNullExpressionValue(data, "getItem(position)");
        viewHolder.bind(position, data);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder<MainInfoData> holder) {
        // Runs on every attach, so each card that appears spans all columns whenever the list uses
        // a staggered grid.
        setFullSpan((BaseViewHolder) holder);
    }

    /**
     * Acts only when the item view's layout params are StaggeredGridLayoutManager.LayoutParams. With any
     * other params, or none, the holder is left as it is.
     */
    public void setFullSpan(BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) ? null : layoutParams);
        if (params != null) {
            params.setFullSpan(true);
        }
    }

    public static final class MemberCardDiffCallback extends DiffUtil.ItemCallback<MainInfoData> {
        @Override
        public boolean areContentsTheSame(MainInfoData oldItem, MainInfoData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Contents match only when equals holds for the two items, so any field difference
            // makes DiffUtil rebind that row.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(MainInfoData oldItem, MainInfoData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Because every old and new pair counts as the same item, DiffUtil does not report
            // differences as moves of distinct items; rows are compared for content through
            // areContentsTheSame.
            return true;
        }
    }
}
