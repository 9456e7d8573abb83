/*
 * Models one installment option row that can open a nested row of bank names. bindForm must run
 * before the row is shown. It splits the form's installment and price strings into the fields the
 * holder displays, using resource strings as regex patterns, and it builds the nested
 * DividendTextItem only when the bank list joins to a non-empty string. A tap on the row runs
 * toggleAction, which flips expanded and asks the shared adapter to redraw this row and to insert
 * or remove the nested one. InstallmentTitleItem reads expanded and the nested item so it can
 * restore or drop that row when its whole section opens or closes.
 */
package app.goods.redemption;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData.GoodsInfoPayWay.GoodsInfoLayAwayForm;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import java.util.List;

import util.ViewUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import adapter.GoodsDetailAdapter;

import app.search.text.BaseViewHolder;

public final class InstallmentItem extends GoodsDetailAdapter.LayoutItem {

    public final GoodsDetailAdapter adapter;
    /**
     * Stays null when the form has no banks, which hides the arrow and makes toggle do nothing.
     */
    public GoodsDetailAdapter.AdapterItem dividendItem;
    public String dividendTitle = "";
    /**
     * Changed only by toggle, and kept while the parent section is collapsed, so reopening the
     * section brings the nested row back.
     */
    public boolean expanded;
    public GoodsInfoLayAwayForm form;
    public String installmentText = "";
    public String priceSuffix = "";
    public String priceText = "";
    /**
     * Wraps toggle as a Kotlin function so click handlers can call it; it captures this item.
     */
    public Function0<Unit> toggleAction = () -> {
        toggle();
        return Unit.INSTANCE;
    };
    public boolean zeroInterest;

    public InstallmentItem(GoodsDetailAdapter adapter) {
        super(R.layout.goods_detail_pay_way_installment_item);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new InstallmentViewHolder(view);
    }

    public final GoodsDetailAdapter.AdapterItem getDividendItem() {
        return this.dividendItem;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void bindForm(GoodsInfoLayAwayForm form) {
        String suffix;
        Intrinsics.checkNotNullParameter(form, "form");
        this.form = form;
        String layawayInstallment = form.getLayawayInstallment();
        // The zero-rate resource string is compiled as a regular expression and every match is
        // stripped, so the shown installment text leaves out the zero-rate wording; a null
        // installment gives an empty string.
        this.installmentText = layawayInstallment != null ? new Regex(ViewUtils.getString(App.Companion.getContext(), R.string.installment_rate_zero)).replace(layawayInstallment, "") : "";
        String layawayInstallment2 = form.getLayawayInstallment();
        boolean zeroInterest = false;
        if (layawayInstallment2 != null) {
            // Any match of the same pattern sets zeroInterest, which the holder uses to show or
            // hide the zero-interest view.
            zeroInterest = new Regex(ViewUtils.getString(App.Companion.getContext(), R.string.installment_rate_zero)).containsMatchIn(layawayInstallment2);
        }
        this.zeroInterest = zeroInterest;
        CharSequence layawayPriceString = form.getLayawayPriceString();
        // priceSuffix is what remains of the price string after every match of the per-period
        // pattern is deleted, and priceText is the price string with that remainder deleted as
        // literal text. For a price string AB where only the tail B matches, priceSuffix becomes A
        // and priceText becomes B. Without a match, priceSuffix is empty.
        if (layawayPriceString != null && new Regex(ViewUtils.getString(App.Companion.getContext(), R.string.installment_per)).containsMatchIn(layawayPriceString)) {
            String layawayPriceString2 = form.getLayawayPriceString();
            suffix = layawayPriceString2 != null ? new Regex(ViewUtils.getString(App.Companion.getContext(), R.string.installment_per)).replace(layawayPriceString2, "") : null;
        } else {
            suffix = "";
        }
        this.priceSuffix = suffix == null ? "" : suffix;
        String layawayPriceString3 = form.getLayawayPriceString();
        this.priceText = layawayPriceString3 != null ? StringsKt.replace(layawayPriceString3, this.priceSuffix, "", false) : "";
        String dividendTitle2 = form.getDividendTitle();
        if (dividendTitle2 == null) {
            dividendTitle2 = "";
        }
        this.dividendTitle = dividendTitle2;
        List<String> layawayBank = form.getLayawayBank();
        // Bank names are joined with the ideographic comma and with no length limit (-1), so the
        // truncation marker is never added; a null or empty list leaves dividendItem as it was.
        String joinedBanks = layawayBank == null ? null : CollectionsKt.joinToString(layawayBank, "、", "", "", -1, "...", null);
        String bankText = joinedBanks == null ? "" : joinedBanks;
        if (bankText.length() > 0) {
            this.dividendItem = new DividendTextItem(bankText);
        }
    }

    public final void toggle() {
        GoodsDetailAdapter.AdapterItem dividendItem = getDividendItem();
        if (dividendItem != null) {
            // The flag flips before the redraw so the holder picks the new arrow direction; the
            // update-data payload redraws this row in place, and then the nested row is inserted
            // relative to it or removed.
            this.expanded = !this.expanded;
            this.adapter.notifyItemChanged(this, "update-data");
            if (this.expanded) {
                this.adapter.insertItems(this, java.util.Collections.singletonList(dividendItem));
            } else {
                this.adapter.removeItem(dividendItem);
            }
        }
    }

    public static final class InstallmentViewHolder extends BaseViewHolder {

        public final TextView installmentView;

        public final TextView zeroInterestView;

        public final TextView dollarView;

        public final TextView priceView;

        public final TextView dividendTitleView;

        public final ImageView arrowView;

        public InstallmentViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.installmentView = (TextView) view.findViewById(R.id.txtLayWayInstallment);
            this.zeroInterestView = (TextView) view.findViewById(R.id.txtZeroInterestRate);
            this.dollarView = (TextView) view.findViewById(R.id.txtDollar);
            this.priceView = (TextView) view.findViewById(R.id.txtLayWayPriceString);
            this.dividendTitleView = (TextView) view.findViewById(R.id.txtDividendTitle);
            this.arrowView = (ImageView) view.findViewById(R.id.ivArrow);
        }

        public static final void onArrowClick(InstallmentItem installmentItem, View view) {
            Intrinsics.checkNotNullParameter(installmentItem, "$t");
            installmentItem.toggleAction.invoke();
        }

        @Override
        public void bind(int i, Object obj) {
            bindItem(i, (InstallmentItem) obj);
        }

        public void bindItem(int i, InstallmentItem installmentItem) {
            Intrinsics.checkNotNullParameter(installmentItem, "t");
            this.installmentView.setText(installmentItem.installmentText);
            this.zeroInterestView.setVisibility(installmentItem.zeroInterest ? View.VISIBLE : View.GONE);
            this.dollarView.setText(installmentItem.priceSuffix);
            this.priceView.setText(installmentItem.priceText);
            this.dividendTitleView.setText(installmentItem.dividendTitle);
            // The arrow appears only when there is a nested row to open, and it points up while
            // expanded.
            this.arrowView.setVisibility(installmentItem.getDividendItem() == null ? View.GONE : View.VISIBLE);
            this.arrowView.setImageResource(installmentItem.isExpanded() ? R.drawable.ic_keyboard_arrow_up_bbbbbb_24dp : R.drawable.ic_keyboard_arrow_down_bbbbbb_24dp);
            // Each bind sets a new listener so that it refers to the item bound now; a tap
            // anywhere on the row, not only on the arrow, runs the toggle.
            this.itemView.setOnClickListener(view -> onArrowClick(installmentItem, view));
        }
    }
}
