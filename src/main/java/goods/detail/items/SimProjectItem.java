/*
 * Represents one SIM plan option as a selectable button with a notice icon. updateSim looks up the
 * project SIM in the goods info and takes the type entry at this item's position. It stores that
 * entry's name, marks the item selected when the purchase data's chosen index equals the position,
 * and installs a listener that forwards clicks to the caller's three-argument listener.
 * updateSelection later re-checks the chosen index and asks the adapter to refresh the row only
 * when the selected state changed. The view holder styles the button from the selected flag and
 * reports which of its two views was clicked.
 */
package goods.detail.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.List;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import util.ViewUtils;

public final class SimProjectItem extends GoodsDetailAdapter.LayoutItem {
    public boolean hasSelection;
    public final GoodsDetailAdapter adapter;
    public String simName;
    public Function1 listener;

    public static final Function1 getListener(SimProjectItem item) {
        return item.listener;
    }

    public static final String getSimName(SimProjectItem item) {
        return item.simName;
    }

    public static final boolean isSelected(SimProjectItem item) {
        return item.hasSelection;
    }

    public SimProjectItem(GoodsDetailAdapter adapter) {
        super(R.layout.goods_purchase_sim_project);
        this.adapter = adapter;
        this.simName = "";
        this.listener = SimProjectItem.DefaultSimNameCallback.instance;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new SimProjectItem.SimViewHolder(view);
    }

    /**
     * If the project SIM, its type list or the entry at this position is missing, nothing changes:
     * the item keeps its previous name, selection and listener. Example: position 1 with chosen
     * index 1 gives hasSelection true.
     */
    public final void updateSim(PurchaseData purchaseData, final int position, final Function3 actionListener) {
        GoodsInfoRtnGoodsData.GoodsInfoSim sim = GoodsInfoExtensionsKt.findProjectSim(purchaseData.getGoodsInfo());
        if (sim != null) {
            List<GoodsInfoRtnGoodsData.GoodsInfoSim.GoodsSimTypeInfo> simTypeInfo = sim.getSimTypeInfo();
            if (simTypeInfo != null) {
                GoodsInfoRtnGoodsData.GoodsInfoSim.GoodsSimTypeInfo info = (GoodsInfoRtnGoodsData.GoodsInfoSim.GoodsSimTypeInfo) CollectionsKt.getOrNull(simTypeInfo, position);
                if (info != null) {
                    String name = info.getSimName();
                    if (name == null) {
                        name = "";
                    }

                    this.simName = name;
                    this.hasSelection = purchaseData.getSimProjectTypeIndex() == position;
                    // Forwards the clicked view id together with this item and its position.
                    this.listener = new Function1() {
                        public final void invoke(int it) {
                            actionListener.invoke(SimProjectItem.this, it, position);
                        }

                        // Untyped bridge required by Function1: it unboxes the Number argument to
                        // an int and returns Unit.
                        public Object invoke(Object value) {
                            this.invoke(((Number) value).intValue());
                            return Unit.INSTANCE;
                        }
                    };
                }
            }
        }

    }

    /**
     * Re-checks the state after the chosen plan changes. For position 2, switching the index from
     * 0 to 2 flips hasSelection to true and triggers one notifyItemChanged with the "update-data"
     * payload. An unchanged state triggers no notification.
     */
    public final void updateSelection(PurchaseData purchaseData, int position) {
        boolean selected = purchaseData.getSimProjectTypeIndex() == position;
        if (this.hasSelection != selected) {
            this.hasSelection = selected;
            this.adapter.notifyItemChanged(this, "update-data");
        }

    }

    static final class DefaultSimNameCallback extends Lambda implements Function1 {
        public static final SimProjectItem.DefaultSimNameCallback instance = new SimProjectItem.DefaultSimNameCallback();

        // No-op listener used until updateSim binds a real one.
        public final void invoke(int it) {
        }

        public Object invoke(Object value) {
            this.invoke(((Number) value).intValue());
            return Unit.INSTANCE;
        }

        DefaultSimNameCallback() {
            super(1);
        }
    }

    public static final class SimViewHolder extends BaseViewHolder {
        public final TextView nameView;
        public final ImageView noticeView;
        public final int normalColor;
        public final int selectedColor;

        public static final void onNameClick(SimProjectItem item, SimViewHolder holder, View view) {
            // The listener is fetched at click time and passed the name view's id, so the caller
            // can tell a tap on the name from a tap on the notice icon.
            SimProjectItem.getListener(item).invoke(holder.nameView.getId());
        }

        public static final void onNoticeClick(SimProjectItem item, SimViewHolder holder, View view) {
            SimProjectItem.getListener(item).invoke(holder.noticeView.getId());
        }

        public void bindData(int position, SimProjectItem item) {
            this.nameView.setText(SimProjectItem.getSimName(item));
            int textColor;
            if (SimProjectItem.isSelected(item)) {
                textColor = this.selectedColor;
            } else {
                textColor = this.normalColor;
            }

            this.nameView.setTextColor(textColor);
            // Selected rows use the white colour loaded in the constructor on the bg_btn_buy
            // background; other rows use black on bg_btn_buy_normal.
            this.nameView.setBackgroundResource(SimProjectItem.isSelected(item) ? R.drawable.bg_btn_buy : R.drawable.bg_btn_buy_normal);
            SimProjectItem.SimViewHolder holder = this;
            // Listeners are replaced on each bind so they always refer to the item currently bound
            // to this holder.
            this.nameView.setOnClickListener(view -> onNameClick(item, holder, view));
            this.noticeView.setOnClickListener(view -> onNoticeClick(item, holder, view));
        }

        @Override
        public void bind(int position, Object item) {
            this.bindData(position, (SimProjectItem) item);
        }

        public SimViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.tvName);
            this.noticeView = (ImageView) view.findViewById(R.id.ivNotice);
            this.normalColor = ViewUtils.getColor(view.getContext(), R.color.black);
            this.selectedColor = ViewUtils.getColor(view.getContext(), R.color.white);
        }
    }
}
