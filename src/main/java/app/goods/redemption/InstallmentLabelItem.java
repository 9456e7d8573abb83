/*
 * A single-text row that shows a label above a list of installment options; InstallmentTitleItem
 * creates it and fills the label from a string resource before adding it to its section.
 */
package app.goods.redemption;

import android.view.View;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;

import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class InstallmentLabelItem extends GoodsDetailAdapter.LayoutItem {

    /**
     * Starts empty and can be replaced through setLabel, which rejects null; the holder reads it
     * on each bind, so a change appears only after the row is bound again.
     */
    public String label = "";

    public InstallmentLabelItem() {
        super(R.layout.goods_detail_pay_way_installment_label_item);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new LabelViewHolder(view);
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }

    public static final class LabelViewHolder extends BaseViewHolder {

        public final TextView labelView;

        public LabelViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.labelView = (TextView) view.findViewById(R.id.tvBankLabel);
        }

        @Override
        public void bind(int i, Object obj) {
            bindItem(i, (InstallmentLabelItem) obj);
        }

        public void bindItem(int i, InstallmentLabelItem installmentLabelItem) {
            Intrinsics.checkNotNullParameter(installmentLabelItem, "t");
            this.labelView.setText(installmentLabelItem.getLabel());
        }
    }
}
