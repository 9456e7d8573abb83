/*
 * Builds a goods-detail list item for a card pay-way by finding the first layaway form whose
 * dividend URL is not empty. The item takes its title (a fixed prefix plus the installment text)
 * and its link text from that form. RedemptionViewHolder shows both and sends taps on the whole
 * row to DividendLinkClick. That listener searches the forms again when tapped and opens
 * InfoWebViewActivity with the URL and the item's cardInstallment as toolbar title.
 * cardInstallment is the state the holder and the listener share.
 */
package app.goods.redemption;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.InfoWebViewActivity;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.search.text.BaseViewHolder;
import adapter.GoodsDetailAdapter;
import util.ViewUtils;
import kotlin.Unit;
import navigation.Navigator;

public final class RedemptionCardItem extends GoodsDetailAdapter.DetailItem {
    @NotNull
    private final Function1<View, Unit> clickListener;

    @Nullable
    private String cardInstallment;

    @Nullable
    private String linkTitle;

    public RedemptionCardItem(@NotNull GoodsInfoRtnData.GoodsInfoPayWay goodsInfoPayWay) {
        super(R.layout.goods_detail_card_redemption_item);
        String installmentText;
        Intrinsics.checkNotNullParameter(goodsInfoPayWay, "payWay");
        // Empty defaults stay in place when the form list is null or no form has a link, so the
        // row then binds empty text.
        this.cardInstallment = "";
        this.linkTitle = "";
        // The listener keeps a reference to this item and reads cardInstallment only when tapped,
        // so it sees the value set below.
        this.clickListener = new DividendLinkClick(goodsInfoPayWay, this);
        List<GoodsInfoRtnData.GoodsInfoPayWay.GoodsInfoLayAwayForm> layawayForm = goodsInfoPayWay.getLayawayForm();
        if (layawayForm != null) {
            // first installment form that carries a dividend link
            Iterator<GoodsInfoRtnData.GoodsInfoPayWay.GoodsInfoLayAwayForm> iterator = layawayForm.iterator();
            Object obj = null;
            while (true) {
                if (!iterator.hasNext()) {
                    // Reset to null on exhaustion so that a last form without a link is not
                    // picked. Example: forms [A with URL "", B with URL set] picks B, while [A
                    // with URL ""] picks nothing.
                    obj = null;
                    break;
                }
                obj = iterator.next();
                if (ViewUtils.isNotEmpty(((GoodsInfoRtnData.GoodsInfoPayWay.GoodsInfoLayAwayForm)obj).getDividendUrl())) {
                    break;
                }
            }
            GoodsInfoRtnData.GoodsInfoPayWay.GoodsInfoLayAwayForm goodsInfoLayAwayForm = (GoodsInfoRtnData.GoodsInfoPayWay.GoodsInfoLayAwayForm)obj;
            if (goodsInfoLayAwayForm != null) {
                String layawayInstallment = goodsInfoLayAwayForm.getLayawayInstallment();
                // A null installment gives an empty title rather than the prefix alone;
                // installment "6" gives the prefix followed by "6".
                if (layawayInstallment == null) {
                    installmentText = "";
                } else {
                    installmentText = "\u4fe1\u7528\u5361" + layawayInstallment;
                }
                this.cardInstallment = installmentText;
                String dividendTitle = goodsInfoLayAwayForm.getDividendTitle();
                if (dividendTitle == null) {
                    dividendTitle = "";
                }
                this.linkTitle = dividendTitle;
            }
        }
    }

    @Override
    public BaseViewHolder createViewHolder(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new RedemptionViewHolder(view);
    }

    /**
     * Holds the title and link views of one row; bind may run again on a recycled holder with
     * another item.
     */
    public static final class RedemptionViewHolder extends BaseViewHolder {
        @NotNull
        private final TextView linkView;
        @NotNull
        private final TextView titleView;

        public RedemptionViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
            this.linkView = (TextView) view.findViewById(R.id.tvLink);
        }

        /**
         * Static bridge used by the row listener; it forwards the tapped view to the item's
         * clickListener.
         */
        public static void onLinkClick(RedemptionCardItem redemptionCardItem, View view) {
            Intrinsics.checkNotNullParameter(redemptionCardItem, "$t");
            redemptionCardItem.clickListener.invoke(view);
        }

        @Override
        public void bind(int i, Object obj) {
            // obj must be a RedemptionCardItem, otherwise the cast throws ClassCastException.
            bindRedemption(i, (RedemptionCardItem) obj);
        }

        public void bindRedemption(int i, @NotNull RedemptionCardItem redemptionCardItem) {
            Intrinsics.checkNotNullParameter(redemptionCardItem, "t");
            this.titleView.setText(redemptionCardItem.cardInstallment);
            this.linkView.setText(redemptionCardItem.linkTitle);
            // The listener goes on the whole row, not only the link text, and is replaced on each
            // bind so a recycled row opens the current item's page.
            this.itemView.setOnClickListener(view -> onLinkClick(redemptionCardItem, view));
        }
    }

    // opens the dividend page of the first installment form that has a link
    static final class DividendLinkClick extends Lambda implements Function1 {
        private final GoodsInfoRtnData.GoodsInfoPayWay payWay;
        private final RedemptionCardItem item;

        DividendLinkClick(GoodsInfoRtnData.GoodsInfoPayWay payWay, RedemptionCardItem item) {
            super(1);
            this.payWay = payWay;
            this.item = item;
        }

        /**
         * Runs the same first-form-with-link search as the constructor, but on the pay-way's list
         * as it is when tapped. If no form matches or the list is null, url stays null and the
         * bundle carries a null URL.
         */
        public final void openDividendPage(@NotNull View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            Bundle bundle = new Bundle();
            List<GoodsInfoRtnData.GoodsInfoPayWay.GoodsInfoLayAwayForm> layawayForm = this.payWay.getLayawayForm();
            String url = null;
            if (layawayForm != null) {
                Iterator<GoodsInfoRtnData.GoodsInfoPayWay.GoodsInfoLayAwayForm> iterator = layawayForm.iterator();
                Object obj = null;
                while (true) {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    if (ViewUtils.isNotEmpty(((GoodsInfoRtnData.GoodsInfoPayWay.GoodsInfoLayAwayForm)obj).getDividendUrl())) {
                        break;
                    }
                }
                GoodsInfoRtnData.GoodsInfoPayWay.GoodsInfoLayAwayForm form = (GoodsInfoRtnData.GoodsInfoPayWay.GoodsInfoLayAwayForm)obj;
                if (form != null) {
                    url = form.getDividendUrl();
                }
            }
            bundle.putString("bundle_url", url);
            // Reuses the row title (prefix plus installment) as the web page's toolbar title.
            bundle.putString("bundle_toolbar_title", this.item.cardInstallment);
            Navigator.launchActivity(view.getContext(), InfoWebViewActivity.class, bundle, false);
        }

        @Override
        public Object invoke(Object obj) {
            // The argument must be a View; the Unit result satisfies Function1.
            openDividendPage((View) obj);
            return Unit.INSTANCE;
        }
    }
}
