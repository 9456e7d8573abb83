/*
 * Builds the goods detail list row that sums up extra-buy selections as one line of text and
 * forwards clicks on it. setPurchaseData installs the click action and computes the text through
 * updateSummary. refreshSummary recomputes the text and asks the adapter to redraw this row. The
 * view holder reads summaryText when it binds and clickAction when it is clicked, so those two
 * fields are the state shared between the item and its views.
 */
package goods.detail.items;

import android.view.View;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ExtraBuySummarySection extends GoodsDetailAdapter.LayoutItem {

    /**
     * Owning adapter, used only by refreshSummary to redraw this row.
     */
    @NotNull
    public final GoodsDetailAdapter adapter;

    /**
     * Text shown in tvSummary; empty until updateSummary runs.
     */
    @NotNull
    public String summaryText;

    /**
     * Runs on each click of the row. It holds NoOpAction until setPurchaseData replaces it, so
     * clicks before then do nothing.
     */
    @NotNull
    public Function0 clickAction;

    public ExtraBuySummarySection(@NotNull GoodsDetailAdapter adapter) {
        super(R.layout.goods_detail_item_extra_buy_summary);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        this.summaryText = "";
        this.clickAction = NoOpAction.INSTANCE;
    }

    @Override
    @NotNull
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new SummaryViewHolder(view);
    }

    /**
     * Replaces the click action so clicks report this section to actionListener with two zero
     * arguments, then fills summaryText. It does not ask the adapter to redraw; refreshSummary
     * does that once the row is shown.
     */
    public final void setPurchaseData(@NotNull PurchaseData data, @NotNull kotlin.jvm.functions.Function3 actionListener) {
        Intrinsics.checkNotNullParameter(data, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.clickAction = new PurchaseClickAction(actionListener, this);
        updateSummary(data);
    }

    /**
     * Sums the quantity of every entry in getExtraBuyGoodsSelectionList and puts it after the
     * fixed prefix. For example, selections of 2 and 3 give 5, and an empty selection list gives a
     * count of 0.
     */
    public final void updateSummary(PurchaseData purchaseData) {
        Iterable goodsList = purchaseData.getExtraBuyGoodsSelectionList();
        // Despite its name, this collects each selection's quantity. The capacity hint falls back
        // to 10 when the source is not a Collection.
        Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(goodsList, 10));
        Iterator iterator = goodsList.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            PurchaseData.ExtraBuyGoods goods = (PurchaseData.ExtraBuyGoods) element;
            Collection target = names;
            target.add(goods.quantity);
        }
        // The text combines the summed quantities with the total price formatted by
        // formatPriceWithDollar.
        this.summaryText = "已加購" + kotlin.collections.CollectionsKt.sumOfInt(names) + "件，加購金額" + GoodsInfoExtensionsKt.formatPriceWithDollar(purchaseData.getExtraBuyGoodsPriceSum());
    }

    /**
     * Recomputes the text from newData, then redraws only this row through refreshItem with the
     * update-data payload. The text must change first, or the rebind would show the old summary.
     */
    public final void refreshSummary(@NotNull PurchaseData newData) {
        Intrinsics.checkNotNullParameter(newData, "purchaseData");
        updateSummary(newData);
        this.adapter.refreshItem(this, "update-data");
    }

    /**
     * Adapts the three-argument listener to a no-argument click by calling actionListener with
     * this section, 0 and 0.
     */
    public static final class PurchaseClickAction extends Lambda implements Function0 {
        private final kotlin.jvm.functions.Function3 actionListener;
        private final ExtraBuySummarySection section;

        public PurchaseClickAction(kotlin.jvm.functions.Function3 actionListener, ExtraBuySummarySection section) {
            super(0);
            this.actionListener = actionListener;
            this.section = section;
        }

        public final void run() {
            kotlin.jvm.functions.Function3 listener = this.actionListener;
            ExtraBuySummarySection it = this.section;
            Integer zero = 0;
            listener.invoke(it, zero, zero);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Shared default click action that does nothing and returns Unit.
     */
    public static final class NoOpAction extends Lambda implements Function0 {
        public static final NoOpAction INSTANCE = new NoOpAction();

        public NoOpAction() {
            super(0);
        }

        public final void run() {
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    public static final class SummaryViewHolder extends BaseViewHolder {

        /**
         * Looked up once, from R.id.tvSummary, when the holder is created.
         */
        public final TextView summaryView;

        public SummaryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.summaryView = (TextView) view.findViewById(R.id.tvSummary);
        }

        @Override
        public void bind(int adapterPosition, Object item) {
            bindItem(adapterPosition, (ExtraBuySummarySection) item);
        }

        /**
         * Sets the text and installs a fresh safe click listener on each bind, so a recycled
         * holder's listener always points at the section it now shows.
         */
        public void bindItem(int adapterPosition, @NotNull ExtraBuySummarySection item) {
            Intrinsics.checkNotNullParameter(item, "t");
            this.summaryView.setText(item.summaryText);
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            GoodsInfoExtensionsKt.setOnSafeClickListener(view, new SummaryClickListener(item));
        }

        /**
         * Reads section.clickAction at click time rather than capturing it. A later
         * setPurchaseData therefore takes effect without a rebind.
         */
        public static final class SummaryClickListener extends Lambda implements Function1 {
            private final ExtraBuySummarySection section;

            public SummaryClickListener(ExtraBuySummarySection section) {
                super(1);
                this.section = section;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                this.section.clickAction.invoke();
            }

            @Override
            public Object invoke(Object obj) {
                onClick((View) obj);
                return Unit.INSTANCE;
            }
        }
    }
}
