/*
 * Provides an expand/collapse toggle row for the goods detail list, together with its view holder.
 * The item holds expanded, title, visible and tintEnabled, and the view holder renders them. A
 * click calls toggleAction, which flips expanded, reports the new state to the onToggled callback,
 * and swaps the title between the two given titles. It then asks the adapter for notifyItemChanged
 * with the "update-data" payload. onBindViewHolder sees that payload and redraws only the title
 * and arrow instead of running a full bind. The item registers itself with the adapter in its
 * constructor.
 */
package goods.detail.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import resources.FragmentResourceUtils;
import util.ViewUtils;

public final class LoadMoreItem extends GoodsDetailAdapter.BaseItem {
    public final GoodsDetailAdapter adapter;
    /**
     * Chooses the up or down arrow and which of the two titles is shown.
     */
    public boolean expanded;
    /**
     * In bindToggle this flag shows or hides the arrow icon.
     */
    public boolean tintEnabled;
    /**
     * Built once in the constructor, and shared by every view holder this item is bound to.
     */
    public final Function0 toggleAction;
    public String title;
    /**
     * Shows or hides the title, and when false the arrow is drawn with a grey color filter.
     */
    public boolean visible;

    public static final class LoadMoreViewHolder extends BaseViewHolder {
        public final TextView titleView;
        public final ImageView iconView;

        public LoadMoreViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
            this.iconView = (ImageView) view.findViewById(R.id.ivIcon);
        }

        /**
         * Click target. It runs the toggle of the item captured at bind time.
         */
        public static final void bindToggle$lambda$2(LoadMoreItem loadMoreItem, View view) {
            LoadMoreItem.getToggleAction(loadMoreItem).invoke();
        }

        @Override
        public void bind(int position, Object item) {
            bindToggle(position, (LoadMoreItem) item);
        }

        public void bindToggle(int position, final LoadMoreItem t) {
            TextView titleView = this.titleView;
            if (LoadMoreItem.isVisible(t)) {
                ViewUtils.show(titleView);
            } else {
                ViewUtils.hide(titleView);
            }
            titleView.setText(LoadMoreItem.getTitle(t));
            ImageView iconView = this.iconView;
            if (LoadMoreItem.isTintEnabled(t)) {
                ViewUtils.show(iconView);
            } else {
                ViewUtils.hide(iconView);
            }
            iconView.setImageResource(LoadMoreItem.isExpanded(t) ? R.drawable.ic_arrow_up_momo_24dp_anim : R.drawable.ic_arrow_down_momo_24dp_anim);
            // The filter is cleared explicitly in the other branch because view holders are
            // reused, so a grey tint from an earlier bind would otherwise remain.
            if (!LoadMoreItem.isVisible(t)) {
                iconView.setColorFilter(FragmentResourceUtils.getColor(iconView, R.color.grey_727272));
            } else {
                iconView.clearColorFilter();
            }
            // The listener is set again on every bind so a reused view toggles the item it now
            // shows.
            this.itemView.setOnClickListener(view -> bindToggle$lambda$2(t, view));
        }

        /**
         * Partial redraw that touches only the title text and arrow drawable. Visibility and tint
         * stay as the last full bind left them.
         */
        public final void refreshView(LoadMoreItem loadMoreItem) {
            this.titleView.setText(LoadMoreItem.getTitle(loadMoreItem));
            this.iconView.setImageResource(LoadMoreItem.isExpanded(loadMoreItem) ? R.drawable.ic_arrow_up_momo_24dp_anim : R.drawable.ic_arrow_down_momo_24dp_anim);
        }
    }

    /**
     * Static accessors let the nested view holder and the anonymous toggle function reach the
     * item's fields.
     */
    public static final GoodsDetailAdapter getAdapter(LoadMoreItem loadMoreItem) {
        return loadMoreItem.adapter;
    }

    public static final boolean isTintEnabled(LoadMoreItem loadMoreItem) {
        return loadMoreItem.tintEnabled;
    }

    public static final boolean isVisible(LoadMoreItem loadMoreItem) {
        return loadMoreItem.visible;
    }

    public static final boolean isExpanded(LoadMoreItem loadMoreItem) {
        return loadMoreItem.expanded;
    }

    public static final Function0 getToggleAction(LoadMoreItem loadMoreItem) {
        return loadMoreItem.toggleAction;
    }

    public static final String getTitle(LoadMoreItem loadMoreItem) {
        return loadMoreItem.title;
    }

    public static final void setExpanded(LoadMoreItem loadMoreItem, boolean expanded) {
        loadMoreItem.expanded = expanded;
    }

    public static final void setTitle(LoadMoreItem loadMoreItem, String title) {
        loadMoreItem.title = title;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view) {
        return new LoadMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads, GoodsDetailAdapter goodsDetailAdapter) {
        // A partial update only refreshes the title and arrow
        if (Intrinsics.areEqual(CollectionsKt.getOrNull(payloads, 0), "update-data")) {
            ((LoadMoreViewHolder) viewHolder).refreshView(this);
        } else {
            // Any other payload, including an empty payload list where getOrNull yields null,
            // takes the base class's binding path.
            super.onBindViewHolder(viewHolder, position, payloads, goodsDetailAdapter);
        }
    }

    /**
     * The initial title follows the initial state: expanded shows expandTitle, collapsed shows
     * collapseTitle.
     */
    public LoadMoreItem(GoodsDetailAdapter goodsDetailAdapter, final String expandTitle, final String collapseTitle, boolean visible, boolean tintEnabled, boolean expanded, final Function1 onToggled) {
        super(R.layout.goods_detail_item_load_more);
        this.adapter = goodsDetailAdapter;
        this.visible = visible;
        this.tintEnabled = tintEnabled;
        this.title = expanded ? expandTitle : collapseTitle;
        this.expanded = expanded;
        Function0 toggle = new Function0() {

            @Override
            public final Object invoke() {
                LoadMoreItem loadMoreItem = LoadMoreItem.this;
                // The state is flipped before the callback runs, so onToggled receives the new
                // value. The title is then chosen from that same new value.
                LoadMoreItem.setExpanded(loadMoreItem, !LoadMoreItem.isExpanded(loadMoreItem));
                onToggled.invoke(Boolean.valueOf(LoadMoreItem.isExpanded(LoadMoreItem.this)));
                LoadMoreItem.setTitle(LoadMoreItem.this, LoadMoreItem.isExpanded(LoadMoreItem.this) ? expandTitle : collapseTitle);
                // The "update-data" payload sends the rebind through the partial refreshView path.
                LoadMoreItem.getAdapter(LoadMoreItem.this).notifyItemChanged(LoadMoreItem.this, "update-data");
                return Unit.INSTANCE;
            }
        };
        this.toggleAction = toggle;
        // Registration happens last, after toggleAction is assigned.
        goodsDetailAdapter.registerItem(this);
    }

    /**
     * Each mask bit replaces one argument with its default: 2 expandTitle with "", 4 collapseTitle
     * with "", 8 visible with true, 0x10 tintEnabled with false, 0x20 expanded with false, and
     * 0x40 onToggled with the no-op listener. For example, mask 0x60 keeps both titles, visible
     * and tintEnabled, but starts collapsed with no callback. The adapter is never replaced.
     */
    public /* synthetic */ LoadMoreItem(GoodsDetailAdapter goodsDetailAdapter, String expandTitle, String collapseTitle, boolean visible, boolean tintEnabled, boolean expanded, Function1 onToggled, int mask, DefaultConstructorMarker marker) {
        this(goodsDetailAdapter, (mask & 2) != 0 ? "" : expandTitle, (mask & 4) == 0 ? collapseTitle : "",
                (mask & 8) != 0 ? true : visible, (mask & 0x10) != 0 ? false : tintEnabled,
                (mask & 0x20) == 0 ? expanded : false, (mask & 0x40) != 0 ? NoOpToggleListener.INSTANCE : onToggled);
    }

    /**
     * Shared singleton callback that ignores the toggled state.
     */
    public static final class NoOpToggleListener extends Lambda implements Function1 {
        public static final NoOpToggleListener INSTANCE;

        public NoOpToggleListener() {
            super(1);
        }

        static {
            NoOpToggleListener noOpToggleListener = new NoOpToggleListener();
            INSTANCE = noOpToggleListener;
        }

        public final void invoke(boolean expanded) {
        }

        @Override
        public Object invoke(Object obj) {
            // Generic entry point that unboxes the argument as a Boolean and returns Unit, so a
            // non-Boolean argument fails with ClassCastException.
            invoke(((Boolean) obj).booleanValue());
            return Unit.INSTANCE;
        }
    }
}
