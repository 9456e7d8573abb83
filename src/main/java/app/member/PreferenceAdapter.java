/*
 * RecyclerView adapter over a list of PreferenceData that gives every row a new
 * MemberPreferenceViewHolder backed by its own ComposeView. ListAdapter compares submitted lists
 * with PreferenceDiffCallback. onCreateViewHolder hands each holder the adapter's shared uiEvents
 * and analytics, and onBindViewHolder passes the item at a position to the holder's bind.
 */
package app.member;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.search.text.BaseViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import membercenter.MemberCenterUiEvents;
import membercenter.PreferenceData;

public final class PreferenceAdapter extends ListAdapter<PreferenceData, BaseViewHolder<PreferenceData>> {
    public final MemberCenterUiEvents uiEvents;
    public final Function1 analytics;

    public static final class PreferenceDiffCallback extends DiffUtil.ItemCallback<PreferenceData> {
        /**
         * Relies entirely on PreferenceData.equals.
         */
        public boolean areContentsTheSame(PreferenceData oldItem, PreferenceData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        /**
         * Every old/new pair counts as the same item, so DiffUtil decides updates only through
         * areContentsTheSame and reports a change to that item rather than a removal and
         * insertion.
         */
        public boolean areItemsTheSame(PreferenceData oldItem, PreferenceData newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return true;
        }
    }

    /**
     * Overload with a DefaultConstructorMarker; the marker is ignored.
     */
    public PreferenceAdapter(MemberCenterUiEvents uiEvents, Function1 analytics, DefaultConstructorMarker marker) {
        this(uiEvents, analytics);
    }

    public PreferenceAdapter(MemberCenterUiEvents uiEvents, Function1 analytics) {
        // The diff callback goes to ListAdapter before the arguments are checked, because the
        // super call must come first.
        super(new PreferenceDiffCallback());
        Intrinsics.checkNotNullParameter(uiEvents, "uiEvents");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.uiEvents = uiEvents;
        this.analytics = analytics;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<PreferenceData> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PreferenceData item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind(position, item);
    }

    @Override
    public BaseViewHolder<PreferenceData> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new MemberPreferenceViewHolder(new ComposeView(context), this.uiEvents, (Function1) this.analytics);
    }

    // All items share a single view type.
    @Override
    public int getItemViewType(int position) {
        // Returns the adapter's own hashCode, so the value is the same for every position of one
        // adapter.
        return hashCode();
    }
}
