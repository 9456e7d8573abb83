/*
 * Shows a one-line summary of the selected extra-buy goods, giving their total quantity and price
 * sum, next to a remove-all control. setData installs the click action and builds the summary.
 * refresh rebuilds the summary from new purchase data and then notifies the shared adapter about
 * this row with the "update-data" payload. A click on the remove control calls the listener given
 * to setData with this item, the clicked view's id and 0. Until setData runs the action does
 * nothing, so earlier clicks are ignored.
 */
package goods.detail.items;

import android.view.View;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import app.search.text.BaseViewHolder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import adapter.GoodsDetailAdapter;

import java.util.ArrayList;
import java.util.Collection;

public final class ExtraBuySummaryItem extends GoodsDetailAdapter.LayoutItem {

    /**
     * Kept so that refresh can notify the adapter about this row.
     */
    public final GoodsDetailAdapter adapter;
    public String summary = "";
    /**
     * Starts as a no-op, so a row bound before setData never calls a null action.
     */
    public Function1<Integer, Unit> action = EmptyIntAction.INSTANCE;

    public ExtraBuySummaryItem(GoodsDetailAdapter adapter) {
        super(R.layout.goods_purchase_extra_buy_summary);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new ExtraBuySummaryViewHolder(view);
    }

    public final void setData(PurchaseData purchaseData, Function3<Object, Object, Object, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.action = new ExtraBuyRemoveAction(actionListener, this);
        // handleClick reads action only when clicked, so the new action works at once on a bound
        // row. The rebuilt summary reaches the view only at the next bind.
        updateSummary(purchaseData);
    }

    public final void updateSummary(PurchaseData purchaseData) {
        // purchaseData is not null-checked here, so a null argument throws on this first access.
        Iterable<PurchaseData.ExtraBuyGoods> extraBuyGoods = purchaseData.getExtraBuyGoodsSelectionList();
        Collection values = new ArrayList(CollectionsKt.collectionSizeOrDefault(extraBuyGoods, 10));
        // The goods quantities are collected and summed. An empty extra-buy list still
        // produces a summary.
        for (PurchaseData.ExtraBuyGoods goods : extraBuyGoods) {
            // Example: quantities 2 and 3 are collected here and summed to 5; with an empty list
            // the sum is 0.
            values.add(Integer.valueOf(goods.getQuantity()));
        }
        // The summed count and the formatted extra-buy price sum are placed into fixed text. The
        // price comes from the purchase data's own sum, not from the quantities.
        this.summary = "已加購" + CollectionsKt.sumOfInt(values) + "件，加購金額"
                + GoodsInfoExtensionsKt.formatPriceWithDollar(purchaseData.getExtraBuyGoodsPriceSum());
    }

    public final void refresh(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        updateSummary(purchaseData);
        // Setting summary does not change any bound view by itself. The adapter is then called
        // with this item and the payload string.
        this.adapter.notifyUpdate(this, "update-data");
    }

    public static final class ExtraBuySummaryViewHolder extends BaseViewHolder {
        public final TextView summaryView;
        public final TextView removeAllView;

        public ExtraBuySummaryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.summaryView = (TextView) view.findViewById(R.id.tvSummary);
            this.removeAllView = (TextView) view.findViewById(R.id.tvRemoveAll);
        }

        public static final void handleClick(ExtraBuySummaryItem item, View it) {
            Intrinsics.checkNotNullParameter(item, "$t");
            // The clicked view's id is passed as the Integer argument, so the listener receives
            // the id of the remove view and not a list position.
            item.action.invoke(it.getId());
        }

        @Override
        public void bind(int position, Object t) {
            bindItem(position, (ExtraBuySummaryItem) t);
        }

        public void bindItem(int position, ExtraBuySummaryItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            this.summaryView.setText(t.summary);
            // The click listener is set again on every bind, so on a recycled holder it always
            // refers to the item that is bound now.
            this.removeAllView.setOnClickListener((v) -> { ExtraBuySummaryViewHolder.handleClick(t, v); });
        }
    }

    private static final class ExtraBuyRemoveAction extends Lambda<Unit> implements Function1<Integer, Unit> {
        private final Function3<Object, Object, Object, Unit> actionListener;
        private final ExtraBuySummaryItem item;

        public ExtraBuyRemoveAction(Function3<Object, Object, Object, Unit> actionListener, ExtraBuySummaryItem extraBuySummaryItem) {
            super(1);
            this.actionListener = actionListener;
            this.item = extraBuySummaryItem;
        }

        public final void onIndexSelected(int index) {
            // The three-argument listener receives (this item, view id, 0), and tells this row
            // apart from other callers by the first argument.
            this.actionListener.invoke(this.item, Integer.valueOf(index), 0);
        }

        @Override
        public Unit invoke(Integer num) {
            onIndexSelected(num.intValue());
            return Unit.INSTANCE;
        }
    }

    private static final class EmptyIntAction extends Lambda<Unit> implements Function1<Integer, Unit> {
        public static final EmptyIntAction INSTANCE = new EmptyIntAction();

        EmptyIntAction() {
            super(1);
        }

        /**
         * Ignores the value; this is the default action before setData.
         */
        public final void accept(int item) {
        }

        @Override
        public Unit invoke(Integer num) {
            accept(num.intValue());
            return Unit.INSTANCE;
        }
    }
}
