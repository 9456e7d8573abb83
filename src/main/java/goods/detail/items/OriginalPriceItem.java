/*
 * Holds a label and a struck-through value for a price row and binds them into a layout with two
 * text views and a guideline. setPrice fills the item from a Price with showStrike on, and
 * setPurchaseData fills it from the original-price form found in the goods info with showStrike
 * off; both send the value through applyStrikethrough. The view holder reads showStrike to set the
 * guideline to 0.52 or 0.26, then copies label and valueText into the views. If no setter runs
 * before binding, both views show the empty defaults.
 */
package goods.detail.items;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;

public final class OriginalPriceItem extends GoodsDetailAdapter.LayoutItem {
    /**
     * Only chooses the guideline position when bound; both setters apply the strikethrough span
     * whatever this holds.
     */
    public boolean showStrike;
    public String label = "";
    public CharSequence valueText = "";

    public OriginalPriceItem() {
        super(R.layout.goods_detail_item_format_original_price);
    }

    /**
     * Static accessors read by ViewHolder.bindItem; they return the fields as last set, or empty
     * strings before any setter runs.
     */
    public static final String getLabel(OriginalPriceItem item) {
        return item.label;
    }

    public static final CharSequence getValueText(OriginalPriceItem item) {
        return item.valueText;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        return new ViewHolder(view);
    }

    public final boolean isShowStrike() {
        return this.showStrike;
    }

    public final void setPrice(GoodsInfoFormData.Price price) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(price, "price");
        this.showStrike = true;
        String priceName = price.getPriceName();
        String strikeText = "";
        // strikeText starts as "" and serves as the fallback for a null name before a non-null
        // value overwrites it; a Price with both fields null gives an empty label and an empty
        // struck value.
        if (priceName == null) {
            priceName = strikeText;
        }
        this.label = priceName;
        String priceValue = price.getPriceValue();
        if (priceValue != null) {
            strikeText = priceValue;
        }
        applyStrikethrough(strikeText);
    }

    public final void setPurchaseData(PurchaseData purchaseData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        // showStrike is cleared before the lookup, so when no original-price form is found the
        // guideline still moves to 0.26, while label and valueText keep whatever an earlier setter
        // left.
        this.showStrike = false;
        GoodsInfoFormData originalPriceForm = GoodsInfoExtensionsKt.findOriginalPriceForm(purchaseData.getGoodsInfo());
        if (originalPriceForm == null) {
            return;
        }
        String formName = originalPriceForm.getFormName();
        String strikeText = "";
        if (formName == null) {
            formName = strikeText;
        }
        this.label = formName;
        // The form content takes the place the price value has in setPrice.
        String formContent = originalPriceForm.getFormContent();
        if (formContent != null) {
            strikeText = formContent;
        }
        applyStrikethrough(strikeText);
    }

    /**
     * The strikethrough span covers the whole string.
     */
    public final void applyStrikethrough(String text) {
        SpannableString spannable = new SpannableString(text);
        // valueText is replaced by a new SpannableString on each call.
        spannable.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.valueText = spannable;
    }

    /**
     * Looks up both text views and the guideline once per inflated view, then rebinds them for
     * each item.
     */
    public static final class ViewHolder extends BaseViewHolder {
        public final Guideline guideline;
        public final TextView nameView;
        public final TextView priceView;

        public ViewHolder(View view) {
            super(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            this.nameView = (TextView) view.findViewById(R.id.tvName);
            this.priceView = (TextView) view.findViewById(R.id.tvPrice);
            this.guideline = (Guideline) view.findViewById(R.id.guideline3);
        }

        @Override
        public void bind(int position, Object item) {
            bindItem(position, (OriginalPriceItem) item);
        }

        public void bindItem(int position, OriginalPriceItem item) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "t");
            if (item.isShowStrike()) {
                // 0.52 follows setPrice and 0.26 follows setPurchaseData.
                this.guideline.setGuidelinePercent(0.52f);
            } else {
                this.guideline.setGuidelinePercent(0.26f);
            }
            this.nameView.setText(OriginalPriceItem.getLabel(item));
            this.priceView.setText(OriginalPriceItem.getValueText(item));
        }
    }
}
