/*
 * Adapts a DraggableData to a RecyclerView, with one row per key in its section order, each drawn
 * by a MemberDraggableCardViewHolder that hosts a ComposeView. One field holds the current data,
 * and that field is used to count rows, map keys to view types and feed each bind. submitData
 * diffs the incoming data against that field before swapping it in and dispatching row changes.
 * Holders receive the UI event handlers, the analytics function and the bind callback that is set
 * when they are created.
 */
package app.member;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.search.text.BaseViewHolder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import membercenter.DraggableData;
import membercenter.MemberCenterUiEvents;
import membercenter.MemberCenterUiPositionedEvents;

import java.util.List;

public final class MemberCenterAdapter extends RecyclerView.Adapter {
    public final Function1 analytics;
    /**
     * Null until data is set. Every reader treats null as an empty list, except bindHolder, which
     * requires data.
     */
    public DraggableData draggableData;
    /**
     * Read only in onCreateViewHolder, so a newly set callback reaches holders created afterwards,
     * not existing ones.
     */
    public Function1 onBindCallback;
    public final MemberCenterUiEvents uiEvents;
    public final MemberCenterUiPositionedEvents uiPositionedEvents;

    public MemberCenterAdapter(MemberCenterUiEvents uiEvents, Function1 analytics, MemberCenterUiPositionedEvents uiPositionedEvents) {
        Intrinsics.checkNotNullParameter(uiEvents, "uiEvents");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(uiPositionedEvents, "uiPositionedEvents");
        this.uiEvents = uiEvents;
        this.analytics = analytics;
        this.uiPositionedEvents = uiPositionedEvents;
        this.onBindCallback = EmptyViewHolderCallback.INSTANCE;
    }

    /**
     * Swaps the data without notifying the adapter; submitData is the path that also reports row
     * changes.
     */
    public final void setDraggableData(DraggableData data) {
        Intrinsics.checkNotNullParameter(data, "draggableData");
        this.draggableData = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        ComposeView composeView = new ComposeView(context);
        Function1 onBind = this.onBindCallback;
        return new MemberDraggableCardViewHolder(composeView, onBind, this.uiEvents, this.analytics, this.uiPositionedEvents);
    }

    public final void setOnBindCallback(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "<set-?>");
        this.onBindCallback = function;
    }

    /**
     * Diffs the row keys of the current data against the new data, then stores the new data and
     * dispatches the resulting inserts, removals, moves and changes to this adapter.
     */
    public final void submitData(DraggableData draggableData) {
        Intrinsics.checkNotNullParameter(draggableData, "draggableData");
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                // Compares the whole old and new data objects rather than the two rows, so either
                // every matched row is reported changed or none is.
                return Intrinsics.areEqual(MemberCenterAdapter.this.draggableData, draggableData);
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                List<String> sectionOrder;
                DraggableData current = MemberCenterAdapter.this.draggableData;
                // Rows match when the old key at oldPosition equals the new key at newPosition.
                // The null-safe read on the old side only guards a missing old list, which already
                // gives an old size of zero.
                return Intrinsics.areEqual((current == null || (sectionOrder = current.getSectionOrder()) == null) ? null : sectionOrder.get(oldPosition), draggableData.getSectionOrder().get(newPosition));
            }

            @Override
            public int getNewListSize() {
                return draggableData.getSectionOrder().size();
            }

            @Override
            public int getOldListSize() {
                DraggableData current = MemberCenterAdapter.this.draggableData;
                if (current != null) {
                    List<String> sectionOrder = current.getSectionOrder();
                    if (sectionOrder != null) {
                        return sectionOrder.size();
                    }
                }
                // With no old data the old size is zero, so the diff reports every new row as
                // inserted.
                return 0;
            }
        });
        Intrinsics.checkNotNullExpressionValue(diffResult, "fun submitData(draggable\u2026atchUpdatesTo(this)\n    }");
        // Must come after calculateDiff, because the callback reads the old data through this
        // field; assigning first would diff the new data against itself. It must also precede
        // dispatch so that notified rows bind the new data.
        this.draggableData = draggableData;
        diffResult.dispatchUpdatesTo(this);
    }

    public MemberCenterAdapter(MemberCenterUiEvents memberCenterUiEvents, Function1 analytics, MemberCenterUiPositionedEvents memberCenterUiPositionedEvents, DefaultConstructorMarker defaultConstructorMarker) {
        // Delegates to the main constructor; the marker argument is ignored.
        this(memberCenterUiEvents, analytics, memberCenterUiPositionedEvents);
    }

    @Override
    public int getItemCount() {
        List<String> sectionOrder;
        DraggableData data = this.draggableData;
        if (data == null || (sectionOrder = data.getSectionOrder()) == null) {
            return 0;
        }
        return sectionOrder.size();
    }

    @Override
    public int getItemViewType(int position) {
        List<String> sectionOrder;
        DraggableData data = this.draggableData;
        // getOrNull yields a null key for a position outside the list instead of throwing.
        String sectionKey = (data == null || (sectionOrder = data.getSectionOrder()) == null) ? null : CollectionsKt.getOrNull(sectionOrder, position);
        if (Intrinsics.areEqual(sectionKey, MemberMenuItem.Announcement.getKey())) {
            return 1;
        }
        if (Intrinsics.areEqual(sectionKey, MemberMenuItem.CustomerService.getKey())) {
            return 2;
        }
        if (Intrinsics.areEqual(sectionKey, MemberMenuItem.TrackUs.getKey())) {
            return 3;
        }
        if (Intrinsics.areEqual(sectionKey, MemberMenuItem.Order.getKey())) {
            return 4;
        }
        // EventArea and Service share type 5. For example, an Order key gives 4, and a key
        // matching none of these gives 0.
        if (Intrinsics.areEqual(sectionKey, MemberMenuItem.EventArea.getKey()) || Intrinsics.areEqual(sectionKey, MemberMenuItem.Service.getKey())) {
            return 5;
        }
        if (Intrinsics.areEqual(sectionKey, MemberMenuItem.EvleDor.getKey())) {
            return 6;
        }
        return Intrinsics.areEqual(sectionKey, MemberMenuItem.GreenMemberInfo.getKey()) ? 7 : 0;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DraggableData data = this.draggableData;
        // Throws if no data has been set. With null data getItemCount is 0, so the RecyclerView
        // has no row to bind.
        Intrinsics.checkNotNull(data);
        holder.bind(position, data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    /**
     * Default bind callback: it rejects a null holder and otherwise does nothing, returning Unit
     * to fit Function1.
     */
    public static final class EmptyViewHolderCallback extends Lambda implements Function1 {
        public static final EmptyViewHolderCallback INSTANCE = new EmptyViewHolderCallback();

        public EmptyViewHolderCallback() {
            super(1);
        }

        public final void onViewHolder(RecyclerView.ViewHolder holder) {
            Intrinsics.checkNotNullParameter(holder, "it");
        }

        @Override
        public Object invoke(Object obj) {
            onViewHolder((RecyclerView.ViewHolder) obj);
            return Unit.INSTANCE;
        }
    }
}
