/*
 * Builds a collapsible payment section for installment options: a header row that inserts its
 * prepared child rows into the shared adapter when opened and removes them when closed. The
 * constructor works out the header text and the child list once from the pay way data. It creates
 * an InstallmentItem for each form without a dividend link and frames those rows with an optional
 * description, a label and a divider. Each header tap runs toggle and then reports the new
 * expanded state through onResetHeight, with a debounce that ignores taps that come too close
 * together.
 */
package app.goods.redemption;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData.GoodsInfoPayWay;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData.GoodsInfoPayWay.GoodsInfoLayAwayForm;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData.GoodsInfoPayWay.GoodsInfoPayWayContentArray;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import goods.detail.items.DividerItem2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.ViewUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import adapter.GoodsDetailAdapter;

import app.search.text.BaseViewHolder;

public final class InstallmentTitleItem extends GoodsDetailAdapter.LayoutItem {

    public final GoodsDetailAdapter adapter;
    public boolean expanded;

    /**
     * Called with the section's new expanded value after each accepted header tap.
     */
    public final Function1<? super Boolean, Unit> onResetHeight;

    public String title = "";

    /**
     * Child rows in display order, built once in the constructor. The list stays empty when every
     * form has a dividend link, and opening the section then inserts nothing.
     */
    public final List<GoodsDetailAdapter.AdapterItem> items = new ArrayList();

    public final Function0<Unit> toggleAction = () -> {
        toggle();
        return Unit.INSTANCE;
    };

    public InstallmentTitleItem(GoodsDetailAdapter adapter, GoodsInfoPayWay payWay, Function1<? super Boolean, Unit> onResetHeight) {
        super(R.layout.goods_detail_installment_title);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(payWay, "payWay");
        Intrinsics.checkNotNullParameter(onResetHeight, "onResetHeight");
        this.adapter = adapter;
        this.onResetHeight = onResetHeight;
        String payWayTitle = payWay.getPayWayTitle();
        this.title = payWayTitle == null ? "" : payWayTitle;
        List<GoodsInfoLayAwayForm> layawayForm = payWay.getLayawayForm();
        String payWayContent = null;
        if (layawayForm != null) {
            // Find the first form that carries a dividend link
            Iterator it = layawayForm.iterator();
            Object obj;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                String dividendUrl = ((GoodsInfoLayAwayForm) obj).getDividendUrl();
                // A null or empty link counts as absent; when no form qualifies, the loop ends
                // with obj null.
                if (dividendUrl != null ? dividendUrl.length() > 0 : false) {
                    break;
                }
            }
            GoodsInfoLayAwayForm goodsInfoLayAwayForm = (GoodsInfoLayAwayForm) obj;
            if (goodsInfoLayAwayForm != null) {
                String currentTitle = this.title;
                String layawayInstallment = goodsInfoLayAwayForm.getLayawayInstallment();
                if (layawayInstallment == null) {
                    layawayInstallment = "";
                }
                // The first linked form's installment text is removed from the title, and then
                // every slash is removed. For a title Card/6 and installment text 6, the result is
                // Card/ and then Card.
                this.title = StringsKt.replace(StringsKt.replace(currentTitle, layawayInstallment, "", false), "/", "", false);
            }
        }
        List<GoodsInfoLayAwayForm> layawayForm2 = payWay.getLayawayForm();
        if (layawayForm2 != null) {
            Iterator<GoodsInfoLayAwayForm> it = layawayForm2.iterator();
            while (it.hasNext()) {
                GoodsInfoLayAwayForm next = it.next();
                CharSequence dividendUrl = next.getDividendUrl();
                // Forms with a dividend link only shape the title above and get no row of their
                // own.
                if (dividendUrl == null || dividendUrl.length() == 0) {
                    InstallmentItem installmentItem = new InstallmentItem(this.adapter);
                    installmentItem.bindForm(next);
                    this.items.add(installmentItem);
                }
            }
        }
        if (this.items.size() != 0) {
            List<GoodsInfoLayAwayForm> layawayForm3 = payWay.getLayawayForm();
            boolean hasBankTitle = false;
            GoodsInfoLayAwayForm firstForm;
            String dividendTitle;
            // The label depends only on the first form. If its dividend title contains the
            // linca_bank string, the bank wording is used; otherwise the company wording is used.
            // A null list, an empty list or a null title falls back to the company wording.
            if (layawayForm3 != null && (firstForm = CollectionsKt.getOrNull(layawayForm3, 0)) != null
                    && (dividendTitle = firstForm.getDividendTitle()) != null
                    && StringsKt.contains(dividendTitle, ViewUtils.getString(App.Companion.getContext(), R.string.linca_bank), false)) {
                hasBankTitle = true;
            }
            int labelRes;
            if (hasBankTitle) {
                labelRes = R.string.goods_detail_pay_way_txt_with_bank;
            } else {
                labelRes = R.string.goods_detail_pay_way_txt_with_company;
            }
            List<GoodsInfoPayWayContentArray> payWayContentArray = payWay.getPayWayContentArray();
            if (payWayContentArray != null) {
                GoodsInfoPayWayContentArray goodsInfoPayWayContentArray = CollectionsKt.getOrNull(payWayContentArray, 0);
                if (goodsInfoPayWayContentArray != null) {
                    payWayContent = goodsInfoPayWayContentArray.getPayWayContent();
                }
            }
            // Indices matter here. With description text the order becomes description, label,
            // then the installment rows; without it, the label comes first. Either way the divider
            // is added last, so a description, a label, two installments and the divider make five
            // rows.
            if (ViewUtils.hasText(payWayContent)) {
                this.items.add(0, new PayWayDescriptionItem(payWay));
                InstallmentLabelItem installmentLabelItem = new InstallmentLabelItem();
                installmentLabelItem.setLabel(ViewUtils.getString(App.Companion.getContext(), labelRes));
                this.items.add(1, installmentLabelItem);
            } else {
                InstallmentLabelItem installmentLabelItem = new InstallmentLabelItem();
                installmentLabelItem.setLabel(ViewUtils.getString(App.Companion.getContext(), labelRes));
                this.items.add(0, installmentLabelItem);
            }
            this.items.add(new DividerItem2(8, 0, 0, 0, 0, 30, null));
        }
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new TitleViewHolder(view);
    }

    public final void toggle() {
        this.expanded = !this.expanded;
        this.adapter.notifyItemChanged(this, "update-data");
        // Opening rebuilds the visible list. Each installment row is followed by its nested bank
        // row when that installment is still expanded from an earlier toggle, so reopening
        // restores its previous state. The whole list is inserted in one call anchored at this
        // header.
        if (this.expanded) {
            ArrayList arrayList = new ArrayList();
            for (GoodsDetailAdapter.AdapterItem layoutItem : this.items) {
                arrayList.add(layoutItem);
                if (layoutItem instanceof InstallmentItem) {
                    InstallmentItem installmentItem = (InstallmentItem) layoutItem;
                    if (installmentItem.isExpanded()) {
                        GoodsDetailAdapter.AdapterItem dividendItem = installmentItem.getDividendItem();
                        if (dividendItem != null) {
                            arrayList.add(dividendItem);
                        }
                    }
                }
            }
            this.adapter.insertItems(this, arrayList);
            return;
        }
        // Closing removes every child and every installment's nested row, whether or not that
        // nested row is shown; the installments' expanded flags are kept.
        for (GoodsDetailAdapter.AdapterItem layoutItem : this.items) {
            this.adapter.removeItem(layoutItem);
            if (layoutItem instanceof InstallmentItem) {
                GoodsDetailAdapter.AdapterItem dividendItem = ((InstallmentItem) layoutItem).getDividendItem();
                if (dividendItem != null) {
                    this.adapter.removeItem(dividendItem);
                }
            }
        }
    }

    public static final class TitleViewHolder extends BaseViewHolder {

        public final TextView titleView;

        public final ImageView moreIcon;

        public TitleViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
            this.moreIcon = (ImageView) view.findViewById(R.id.ivMore);
        }

        @Override
        public void bind(int i, Object obj) {
            bindItem(i, (InstallmentTitleItem) obj);
        }

        public void bindItem(int i, InstallmentTitleItem installmentTitleItem) {
            Intrinsics.checkNotNullParameter(installmentTitleItem, "t");
            this.titleView.setText(installmentTitleItem.title);
            this.moreIcon.setImageResource(installmentTitleItem.expanded ? R.drawable.ic_keyboard_arrow_up_bbbbbb_24dp : R.drawable.ic_keyboard_arrow_down_bbbbbb_24dp);
            View view = this.itemView;
            Ref.LongRef longRef = new Ref.LongRef();
            // Each bind creates a new LongRef that starts at zero, so the first tap after a rebind
            // always passes the debounce check.
            view.setOnClickListener(new DebouncedClickListener(longRef, 700L, installmentTitleItem));
        }

        /**
         * Accepts a tap only when more than debounceMillis have passed since the last accepted
         * tap, whose time is stored in waitUntil.
         */
        public static final class DebouncedClickListener implements View.OnClickListener {
            public final Ref.LongRef waitUntil;
            public final long debounceMillis;
            public final InstallmentTitleItem item;

            public DebouncedClickListener(Ref.LongRef waitUntil, long debounceMillis, InstallmentTitleItem item) {
                this.waitUntil = waitUntil;
                this.debounceMillis = debounceMillis;
                this.item = item;
            }

            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // With debounceMillis at 700 and the last accepted tap at 500 ms, a tap at 1000 ms
                // is ignored and a tap at 1300 ms is accepted. The time is updated only on
                // accepted taps, so ignored taps don't make the wait longer.
                if (currentTimeMillis - this.waitUntil.element > this.debounceMillis) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    this.item.toggleAction.invoke();
                    // Runs after toggle, so the value it reports is the new expanded state.
                    this.item.onResetHeight.invoke(Boolean.valueOf(this.item.expanded));
                    this.waitUntil.element = currentTimeMillis;
                }
            }
        }
    }
}
