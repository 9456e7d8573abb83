/*
 * Shows one purchase-info entry as a title above a list of single-line description rows. bind
 * copies the entry at the given position out of PurchaseData into the item's fields and wraps the
 * caller's listener. OptionHolder later reads those fields to build the rows and routes clicks
 * back through that listener with the clicked view's id.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.search.text.BaseViewHolder;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

public final class OptionItem extends GoodsDetailAdapter.LayoutItem {
    private String title;
    private final List<String> descriptions;
    /**
     * Defaults to a no-op, so a click before bind does nothing.
     */
    private Function1<Integer, Unit> actionListener;

    public OptionItem() {
        super(R.layout.goods_detail_item_option_common);
        title = "";
        descriptions = new ArrayList<>();
        actionListener = (id) -> {
            //nothing to do
            return Unit.INSTANCE;
        };
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new OptionHolder(view);
    }

    public final void bind(PurchaseData purchaseData, int pos, Function3<? super OptionItem, ? super Integer, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // The wrapped listener passes this item, the clicked view id and the bound position, so
        // one listener can serve several option rows.
        this.actionListener = (id) -> {
            actionListener.invoke(this, id, pos);
            return Unit.INSTANCE;
        };
        List<GoodsInfoRtnGoodsData.GoodsInfoItemInfo> itemInfo = purchaseData.getGoodsInfo().getItemInfo();
        // getOrNull yields null for an out-of-range position, and a null list gives null as well.
        // The method then returns early, keeping the previous title and descriptions, although the
        // listener has already been replaced.
        GoodsInfoRtnGoodsData.GoodsInfoItemInfo data = itemInfo != null ? CollectionsKt.getOrNull(itemInfo, pos) : null;
        if (data == null) { return; }
        String title2 = data.getItemTitle();
        if (title2 == null) {
            title2 = "";
        }
        this.title = title2;
        // Cleared before refilling so rebinding the same item does not append to old descriptions.
        // Null texts become empty strings, so each description entry still yields exactly one row.
        this.descriptions.clear();
        List<GoodsInfoRtnGoodsData.GoodsInfoItemDescriptionArray> itemDescriptionArray = data.getItemDescriptionArray();
        if (itemDescriptionArray == null) {
            itemDescriptionArray = CollectionsKt.emptyList();
        }
        for (GoodsInfoRtnGoodsData.GoodsInfoItemDescriptionArray description : itemDescriptionArray) {
            String descriptionText = description.getDescriptionText();
            if (descriptionText == null) {
                descriptionText = "";
            }
            this.descriptions.add(descriptionText);
        }
    }

    public static final class OptionHolder extends BaseViewHolder<OptionItem> {
        private final TextView titleView;
        private final LinearLayout contentLayout;

        public OptionHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
            this.contentLayout = (LinearLayout) view.findViewById(R.id.llContentList);
        }

        @Override
        public void bind(int position, OptionItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            this.titleView.setText(t.title);
            // The holder's views are reused across binds, so rows left from an earlier item are
            // removed before one TextView per description is added.
            this.contentLayout.removeAllViews();
            for (String description : t.descriptions) {
                TextView inflate = new TextView(contentLayout.getContext());
                inflate.setTextSize(15.0f);
                inflate.setTextColor(ViewUtils.getColor(contentLayout.getContext(), R.color.black));
                inflate.setMaxLines(1);
                inflate.setEllipsize(TextUtils.TruncateAt.END);
                // 4 dp converted to pixels for the screen density, applied above and below each
                // row.
                int dp2 = (int) ViewUtils.dpToPx(4.0f);
                inflate.setPadding(0, dp2, 0, dp2);
                inflate.setText(description);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                this.contentLayout.addView(inflate, -1, -2);
            }

            this.itemView.setOnClickListener(v -> notifyClick(t, v));
        }

        /**
         * Forwards the id of the clicked view, here the whole item view, to the listener installed
         * by bind.
         */
        public static final void notifyClick(OptionItem item, View view) {
            Intrinsics.checkNotNullParameter(item, "$t");
            item.actionListener.invoke(view.getId());
        }
    }
}
