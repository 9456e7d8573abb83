/*
 * Renders one expandable row from a MomoCardItem, setting the title, divider visibility and arrow
 * rotation from the item's type and its per-type visibility flag. bind casts the item and calls
 * bindInfo, which sets the title, syncs the arrow through rotateArrow and installs a
 * RowClickListener on the title. On a click the listener flips the flag on the item object itself,
 * turns the arrow to match, and tells the DaldeRexView listener which DetailSection changed.
 * Because the flag lives on the item, the expanded state survives rebinding. Clicks within 700 ms
 * of the last handled click are ignored.
 */
package app.limitbuy.holder;

import android.view.View;
import android.widget.TextView;

import app.binding.LimitBuyOneRowBinding;
import app.limitbuy2.MomoCardItem;
import app.model.product.DetailSection;
import app.search.text.BaseViewHolder;

import com.dorviria.mobile.domain.data.model.common.ActionResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import dalderex.DaldeRexView;

import resources.FragmentResourceUtils;
import util.ViewUtils;

public final class ExpandableHolder extends BaseViewHolder {
    public final LimitBuyOneRowBinding binding;
    public final DaldeRexView listener;

    public ExpandableHolder(LimitBuyOneRowBinding binding, DaldeRexView listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.listener = listener;
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
    }

    public static final DaldeRexView getListener(ExpandableHolder holder) {
        return holder.listener;
    }

    /**
     * Static wrapper around rotateArrow so RowClickListener can update a holder's arrow.
     */
    public static final void setExpanded(ExpandableHolder holder, boolean expanded) {
        holder.rotateArrow(expanded);
    }

    @Override
    public void bind(int position, Object item) {
        this.bindInfo(position, (MomoCardItem) item);
    }

    public void bindInfo(int position, final MomoCardItem item) {
        Intrinsics.checkNotNullParameter(item, "t");
        TextView tvTitle = binding.tvTitle;
        CharSequence titleText = null;
        // MoCard titles come from the item's HTML text. Every other type loads the string for
        // getTitleResId from the view's context.
        switch (item.getType()) {
            case MoCard -> {
                titleText = item.getMomoCardHtml();
            }
            default -> {
                titleText = itemView.getContext().getText(item.getTitleResId());
            }
        }
        tvTitle.setText(titleText);


        // Each expandable type reads its own flag, paired as the code shows: Return with
        // isStoreVisible, Compliance with isSpecVisible, AvailableStore with isFeaturesVisible,
        // and Spec with isExpanded. MoCard and Feature rows hide the divider and reset the arrow
        // to 0 degrees. Any other type leaves the divider and arrow as they are.
        switch (item.getType()) {
            case Return -> {
                this.rotateArrow(item.isStoreVisible());
            }
            case Compliance -> {
                this.rotateArrow(item.isSpecVisible());
            }
            case AvailableStore -> {
                this.rotateArrow(item.isFeaturesVisible());
            }
            case Spec -> {
                this.rotateArrow(item.isExpanded());
            }
            case MoCard, Feature -> {
                View divider = binding.divider;
                Intrinsics.checkNotNullExpressionValue(divider, "binding.divider");
                ViewUtils.hide(divider);
                binding.ivArrow.setRotation(0.0F);
            }
            default -> {
                break;
            }
        }
        // A new LongRef starting at 0 is made on each bind, so the first click after binding
        // always passes the throttle.
        final LongRef lastClickTime = new LongRef();
        tvTitle.setOnClickListener(new RowClickListener(lastClickTime, 700L, item, this, position));
    }




    /**
     * 點擊行動
     */
    private static final class RowClickListener implements View.OnClickListener {
        private final LongRef lastClickTime;
        private final long interval;
        private final MomoCardItem item;
        private final ExpandableHolder holder;
        private final int position;
        RowClickListener(LongRef lastClickTime, long interval, MomoCardItem item, ExpandableHolder holder, int position) {
            this.lastClickTime = lastClickTime;
            this.interval = interval;
            this.item = item;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public final void onClick(View  it) {
            long now = System.currentTimeMillis();
            // A click is handled only if more than the interval has passed since the last handled
            // one. Example with 700 ms, last click at 10000: a click at 10500 (gap 500) is
            // ignored, and a click at 10701 (gap 701) is handled. A gap of exactly 700 is still
            // ignored.
            if (now - lastClickTime.element > interval) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                switch (item.getType()) {
                    case MoCard -> {
                        // A MoCard click reaches the listener only when the item has an action; a
                        // null action still counts as a handled click for the throttle.
                        ActionResult result = item.getMomoCardAction();
                        if (result != null) {
                            ExpandableHolder.getListener(holder).onActionResult(result);
                        }
                    }
                    case Return -> {
                        // The flag is flipped before the arrow and callback read it, so both see
                        // the new value. The callback reports the adapter position plus one.
                        item.setStoreVisible(!item.isStoreVisible());
                        setExpanded(holder, item.isStoreVisible());
                        ExpandableHolder.getListener(holder).onLimitBuyInfoLoaded(item.getInfoResult(), DetailSection.Return, item.isStoreVisible(), holder.getAdapterPosition() + 1);
                    }
                    case Compliance -> {
                        item.setSpecVisible(!item.isSpecVisible());
                        setExpanded(holder, item.isSpecVisible());
                        ExpandableHolder.getListener(holder).onLimitBuyInfoLoaded(item.getInfoResult(), DetailSection.Compliance, item.isSpecVisible(), holder.getAdapterPosition() + 1);
                    }
                    case AvailableStore -> {
                        item.setFeaturesVisible(!item.isFeaturesVisible());
                        setExpanded(holder, item.isFeaturesVisible());
                        ExpandableHolder.getListener(holder).onLimitBuyInfoLoaded(item.getInfoResult(), DetailSection.AvailableStore, item.isFeaturesVisible(), holder.getAdapterPosition() + 1);
                    }
                    case Feature -> {
                        // A Feature click sends the item's getCharacter text to onMessage and
                        // changes no expansion state.
                        ExpandableHolder.getListener(holder).onMessage(item.getCharacter());
                    }
                    case Spec -> {
                        item.setExpanded(!item.isExpanded());
                        setExpanded(holder, item.isExpanded());
                        ExpandableHolder.getListener(holder).onLimitBuyInfoLoaded(item.getInfoResult(), DetailSection.Spec, item.isExpanded(), holder.getAdapterPosition() + 1);
                    }
                    default -> {
                        // Unhandled types report DetailSection.Unknown with false and the position
                        // captured at bind, not adapter position plus one.
                        ExpandableHolder.getListener(holder).onLimitBuyInfoLoaded(item.getInfoResult(), DetailSection.Unknown, false, position);
                    }
                }


                // The timestamp is updated only for handled clicks, so ignored taps do not extend
                // the block.
                lastClickTime.element = now;
            }
        }
    }

    /**
     * Expanded shows the divider and turns the arrow to -90 degrees; collapsed hides the divider
     * and turns it to 90.
     */
    public final void rotateArrow(final boolean expanded) {
        if (expanded) {
            View divider = binding.divider;
            Intrinsics.checkNotNullExpressionValue(divider, "binding.divider");
            ViewUtils.show(divider);
            binding.ivArrow.setRotation(-90.0F);
        } else {
            View divider = binding.divider;
            Intrinsics.checkNotNullExpressionValue(divider, "binding.divider");
            ViewUtils.hide(divider);
            binding.ivArrow.setRotation(90.0F);
        }

    }
}
