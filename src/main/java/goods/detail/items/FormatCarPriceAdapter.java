/*
 * Pulls the car price form and the goods image URL out of a PurchaseData and shows them in one
 * goods detail row. updateFromPurchase fills four string fields, and FormatCarPriceViewHolder
 * reads them back through the static getters when it is bound, so the update has to happen before
 * binding for the row to show data. Until then all four fields are empty, which gives blank texts
 * and a hidden icon.
 */
package goods.detail.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class FormatCarPriceAdapter extends GoodsDetailAdapter.ItemAdapter {

    /**
     * Each of these fields starts as "" and updateFromPurchase writes "" in place of any null it
     * reads, so it never stores null here.
     */
    public String formName = "";

    public String priceText = "";

    public String unitText = "";

    public String imageUrl = "";

    public FormatCarPriceAdapter() {

        super(R.layout.goods_detail_item_format_car_price);
    }

    /**
     * Each row view gets a FormatCarPriceViewHolder, which looks up its four child views once.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new FormatCarPriceViewHolder(view);
    }

    public final void updateFromPurchase(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        GoodsInfoFormData priceData = GoodsInfoExtensionsKt.findCarPriceForm(purchaseData.getGoodsInfo());
        // Without a car price form the method returns at once, so all four fields, the image URL
        // included, keep whatever they held before.
        if (priceData == null) {
            return;
        }
        String formName = priceData.getFormName();
        if (formName == null) {
            formName = "";
        }

        this.formName = formName;

        String formContent = priceData.getFormContent();
        if (formContent == null) {
            formContent = "";
        }
        String formContent2 = formContent;

        // split the content into the amount and the part starting at "元"
        if (formContent2.contains("元")) {
            // Only the first "元" splits the text: "1299元/月" gives priceText "1299" and unitText
            // "元/月", and content that starts with "元" leaves priceText empty.
            String substring = formContent2.substring(0, formContent2.indexOf("元"));
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            this.priceText = substring;
            String substring2 = formContent2.substring(formContent2.indexOf("元"));
            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
            this.unitText = substring2;
        } else {
            // With no "元" the whole content becomes the price and the unit text is cleared, so an
            // earlier unit does not linger.
            this.priceText = formContent2;
            this.unitText = "";
        }

        // The image comes from the goods info itself rather than from the price form; a null URL
        // becomes "", which later hides the icon.
        String pictureUrl = purchaseData.getGoodsInfo().getGooImage();
        if (pictureUrl == null) {
            pictureUrl = "";
        }    this.imageUrl = pictureUrl;

    }




    public final static class FormatCarPriceViewHolder extends app.search.text.BaseViewHolder {


        public final TextView nameView;
        public final TextView priceView;
        public final TextView dollarView;
        public final ImageView iconView;

        public FormatCarPriceViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            this.nameView = (TextView) view.findViewById(R.id.tvName);
            this.priceView = (TextView) view.findViewById(R.id.tvPrice);
            this.dollarView = (TextView) view.findViewById(R.id.tvDollar);
            this.iconView = (ImageView) view.findViewById(R.id.ivIcon);

        }

        /**
         * Copies the adapter's texts into the three text views; the unit text goes to dollarView.
         */
        public void bindData(int i, FormatCarPriceAdapter formatCarPriceAdapter) {
            Intrinsics.checkNotNullParameter(formatCarPriceAdapter, "t");

            this.nameView.setText(FormatCarPriceAdapter.getFormName(formatCarPriceAdapter));
            this.priceView.setText(FormatCarPriceAdapter.getPriceText(formatCarPriceAdapter));

            this.dollarView.setText(FormatCarPriceAdapter.getUnitText(formatCarPriceAdapter));

            // An empty URL sets the icon to GONE so it takes no space. Otherwise the icon is made
            // visible again, because a reused holder may have hidden it, and Glide loads the URL
            // into it.
            if (FormatCarPriceAdapter.getImageUrl(formatCarPriceAdapter).length() == 0) {
                this.iconView.setVisibility(View.GONE);
            } else {
                this.iconView.setVisibility(View.VISIBLE);
                Glide.with(this.iconView).load(FormatCarPriceAdapter.getImageUrl(formatCarPriceAdapter)).into(this.iconView);
            }

        }


        /**
         * Entry point from the base holder; the item must be a FormatCarPriceAdapter or the cast
         * throws ClassCastException.
         */
        @Override
        public void bind(int i, Object obj) {
            this.bindData(i, (FormatCarPriceAdapter) obj);
        }
    }


    /**
     * These static getters are how the nested holder reads the fields of the adapter it is bound
     * to.
     */
    public static final String getFormName(FormatCarPriceAdapter formatCarPriceAdapter) {
        return formatCarPriceAdapter.formName;
    }

    public static final String getPriceText(FormatCarPriceAdapter formatCarPriceAdapter) {
        return formatCarPriceAdapter.priceText;
    }

    public static final String getUnitText(FormatCarPriceAdapter formatCarPriceAdapter) {
        return formatCarPriceAdapter.unitText;
    }

    public static final String getImageUrl(FormatCarPriceAdapter formatCarPriceAdapter) {
        return formatCarPriceAdapter.imageUrl;
    }

}
