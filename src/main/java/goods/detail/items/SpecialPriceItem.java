/*
 * Shows the special-price row of goods detail: a form name, a price, a dollar text, a discount and
 * two icons. bind looks up the special-price form in the goods info. It fills the fields from the
 * first three entries of the form's content array or, when that array is empty, by splitting its
 * plain content string; icon URLs come from the goods icon list. SpecialPriceViewHolder reads the
 * fields through the static getters and colours the discount by hasGoodsAction. It loads the icons
 * with Glide and sends clicks on the discount and on both icons through clickAction with the view
 * id.
 */
package goods.detail.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.List;

import app.search.text.BaseViewHolder;
import kotlin.collections.CollectionsKt;
import adapter.GoodsDetailAdapter;
import util.ViewUtils;

public final class SpecialPriceItem extends GoodsDetailAdapter.BaseItem {
    /**
     * A no-op until bind replaces it, so clicks before bind do nothing.
     */
    public kotlin.jvm.functions.Function1 clickAction = SpecialPriceNoOpIntHandler.INSTANCE;
    /**
     * The text fields start empty, so an item whose special-price form is never found shows
     * blanks.
     */
    public String discount = "";
    public String dollar = "";
    public String firstIconUrl = "";
    public boolean hasGoodsAction;
    public String price = "";

    public String secondIconUrl = "";

    public String formName = "";

    public SpecialPriceItem() {
        super(R.layout.goods_detail_item_format_special_price);
    }

    public static final kotlin.jvm.functions.Function1 getClickAction(SpecialPriceItem item) {
        return item.clickAction;
    }

    public static final String getDiscount(SpecialPriceItem item) {
        return item.discount;
    }

    public static final String getDollar(SpecialPriceItem item) {
        return item.dollar;
    }

    public static final String getFirstIconUrl(SpecialPriceItem item) {
        return item.firstIconUrl;
    }

    public static final boolean getHasGoodsAction(SpecialPriceItem item) {
        return item.hasGoodsAction;
    }

    public static final String getPrice(SpecialPriceItem item) {
        return item.price;
    }

    public static final String getSecondIconUrl(SpecialPriceItem item) {
        return item.secondIconUrl;
    }

    public static final String getFormName(SpecialPriceItem item) {
        return item.formName;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new SpecialPriceViewHolder(view);
    }

    /**
     * clickAction is replaced first. When findSpecialPriceForm returns null, nothing else runs and
     * every other field keeps its earlier value.
     */
    public final void bind(PurchaseData purchaseData, kotlin.jvm.functions.Function3 actionListener) {
        this.clickAction = new SpecialPriceClickHandler(actionListener, this);
        GoodsInfoRtnGoodsData goodsData = purchaseData.getGoodsInfo();
        GoodsInfoFormData specialPriceForm = GoodsInfoExtensionsKt.findSpecialPriceForm(goodsData);
        if (specialPriceForm != null) {
            String formName = specialPriceForm.getFormName();
            if (formName == null) {
                formName = "";
            }
            this.formName = formName;
            List formContentArray = specialPriceForm.getFormContentArray();
            if (formContentArray == null) {
                formContentArray = kotlin.collections.CollectionsKt.emptyList();
            }
            if (!formContentArray.isEmpty()) {
                // Array positions are fixed: 0 is the price, 1 the dollar text and 2 the discount.
                // A missing entry or null content gives an empty string, so a one-entry array
                // fills only price.
                GoodsInfoFormData.GoodsInfoFormContentArray priceContent = (GoodsInfoFormData.GoodsInfoFormContentArray) CollectionsKt.getOrNull(formContentArray, 0);
                String content;
                if (priceContent == null || (content = priceContent.getContent()) == null) {
                    content = "";
                }
                this.price = content;
                GoodsInfoFormData.GoodsInfoFormContentArray dollarContent = (GoodsInfoFormData.GoodsInfoFormContentArray) CollectionsKt.getOrNull(formContentArray, 1);
                String dollarText;
                if (dollarContent == null || (dollarText = dollarContent.getContent()) == null) {
                    dollarText = "";
                }
                this.dollar = dollarText;
                GoodsInfoFormData.GoodsInfoFormContentArray discountContent = (GoodsInfoFormData.GoodsInfoFormContentArray) CollectionsKt.getOrNull(formContentArray, 2);
                String discountText;
                if (discountContent == null || (discountText = discountContent.getContent()) == null) {
                    discountText = "";
                }
                this.discount = discountText;
                boolean hasAction = false;
                // Set when any entry has a goodsAction, including entries past the three read
                // above.
                for (GoodsInfoFormData.GoodsInfoFormContentArray contentItem : (List<GoodsInfoFormData.GoodsInfoFormContentArray>) formContentArray) {
                    if (contentItem.getGoodsAction() != null) {
                        hasAction = true;
                    }
                }
                this.hasGoodsAction = hasAction;
            } else {
                // Cleared first so any part the split below does not reach stays empty.
                // hasGoodsAction is left untouched in this branch.
                this.price = "";
                this.dollar = "";
                this.discount = "";
                String formContent = specialPriceForm.getFormContent();
                if (formContent == null) {
                    formContent = "";
                }
                boolean hasContent = formContent.length() > 0;
                // Split the plain content into the price, the currency part from "元" and the part from "("
                if (hasContent) {
                    // With both markers, price is the text before the first 元, and dollar runs
                    // from that 元 up to the next "(" after it. The tail from "(" is not stored, so
                    // discount stays empty. For example, "120元(ABC)" gives price "120" and dollar
                    // "元". If "(" appears only before 元, dollarEnd is -1 and dollar runs to the
                    // end.
                    if (formContent.contains("元") && formContent.contains("(")) {
                        String pricePart = formContent.substring(0, formContent.indexOf("元"));
                        this.price = pricePart;
                        int dollarEnd = formContent.indexOf("(", formContent.indexOf("元"));
                        String dollarPart = formContent.substring(formContent.indexOf("元"), dollarEnd < 0 ? formContent.length() : dollarEnd);
                        this.dollar = dollarPart;
                    } else if (formContent.contains("元")) {
                        String pricePart = formContent.substring(0, formContent.indexOf("元"));
                        this.price = pricePart;
                        String dollarPart = formContent.substring(formContent.indexOf("元"));
                        this.dollar = dollarPart;
                    } else if (formContent.contains("(")) {
                        String pricePart = formContent.substring(0, formContent.indexOf("("));
                        this.price = pricePart;
                        String discountPart = formContent.substring(formContent.indexOf("("));
                        this.discount = discountPart;
                    } else {
                        this.price = formContent;
                    }
                }
            }
            List<String> goodsIconUrl = goodsData.getGoodsIconUrl();
            String url;
            // Index 1 of the icon list feeds secondIconUrl and index 0 feeds firstIconUrl. A null
            // list or a missing index gives "". Both content branches reach this step.
            this.secondIconUrl = (goodsIconUrl == null || (url = (String) CollectionsKt.getOrNull(goodsIconUrl, 1)) == null) ? "" : url;
            List<String> goodsIconUrl2 = goodsData.getGoodsIconUrl();
            String firstUrl = "";
            if (goodsIconUrl2 != null) {
                String iconUrl = (String) CollectionsKt.getOrNull(goodsIconUrl2, 0);
                if (iconUrl != null) {
                    firstUrl = iconUrl;
                }
            }
            this.firstIconUrl = firstUrl;
        }
    }

    public static final class SpecialPriceNoOpIntHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final SpecialPriceNoOpIntHandler INSTANCE = new SpecialPriceNoOpIntHandler();

        public SpecialPriceNoOpIntHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object index) {
            handleIndex(((Number) index).intValue());
            return kotlin.Unit.INSTANCE;
        }

        public final void handleIndex(int index) {
        }
    }

    public static final class SpecialPriceClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final kotlin.jvm.functions.Function3 actionListener;
        public final SpecialPriceItem owner;

        public SpecialPriceClickHandler(kotlin.jvm.functions.Function3 actionListener, SpecialPriceItem owner) {
            super(1);
            this.actionListener = actionListener;
            this.owner = owner;
        }

        @Override
        public Object invoke(Object viewId) {
            dispatchClick(((Number) viewId).intValue());
            return kotlin.Unit.INSTANCE;
        }

        public final void dispatchClick(int viewId) {
            // The third argument is fixed at 0, since this item carries no form index.
            this.actionListener.invoke(this.owner, viewId, 0);
        }
    }

    public static final class SpecialPriceViewHolder extends BaseViewHolder {
        public final TextView nameText;
        public final TextView priceText;
        public final TextView dollarText;
        public final TextView discountText;
        public final ImageView iconImage;
        public final ImageView icon1Image;
        /**
         * Both colours are resolved once per holder and reused on every bind.
         */
        public final int grayColor;
        public final int blueColor;

        public SpecialPriceViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tvName);
            priceText = (TextView) view.findViewById(R.id.tvPrice);
            dollarText = (TextView) view.findViewById(R.id.tvDollar);
            discountText = (TextView) view.findViewById(R.id.tvDiscount);
            iconImage = (ImageView) view.findViewById(R.id.ivIcon);
            icon1Image = (ImageView) view.findViewById(R.id.ivIcon1);
            grayColor = ViewUtils.getColor(view.getContext(), R.color.goods_detail_common_text_gray_color);
            blueColor = ViewUtils.getColor(view.getContext(), R.color.goods_detail_common_text_blue_color);
        }

        /**
         * Each of the three click helpers passes the clicked view's id to clickAction, so the
         * listener receives (item, viewId, 0).
         */
        public static final void onDiscountClick(SpecialPriceItem item, View view) {
            SpecialPriceItem.getClickAction(item).invoke(view.getId());
        }

        public static final void onIconClick(SpecialPriceItem item, View view) {
            SpecialPriceItem.getClickAction(item).invoke(view.getId());
        }

        public static final void onIcon1Click(SpecialPriceItem item, View view) {
            SpecialPriceItem.getClickAction(item).invoke(view.getId());
        }

        @Override
        public void bind(int position, Object item) {
            bindItem(position, (SpecialPriceItem) item);
        }

        public void bindItem(int position, SpecialPriceItem t) {
            nameText.setText(SpecialPriceItem.getFormName(t));
            priceText.setText(SpecialPriceItem.getPrice(t));
            dollarText.setText(SpecialPriceItem.getDollar(t));
            discountText.setText(SpecialPriceItem.getDiscount(t));
            // Blue is chosen when hasGoodsAction is true. Only the content-array branch of bind
            // sets it, so a plain-content form keeps the initial false unless an earlier bind on
            // this item set it.
            discountText.setTextColor(SpecialPriceItem.getHasGoodsAction(t) ? blueColor : grayColor);
            discountText.setOnClickListener(view -> onDiscountClick(t, view));
            // An empty URL clears the drawable, so a recycled holder does not keep the previous
            // item's icon. iconImage shows the second URL and icon1Image the first.
            if (SpecialPriceItem.getSecondIconUrl(t).length() == 0) {
                iconImage.setImageDrawable(null);
            } else {
                Glide.with(iconImage).load(SpecialPriceItem.getSecondIconUrl(t)).into(iconImage);
            }
            if (SpecialPriceItem.getFirstIconUrl(t).length() == 0) {
                icon1Image.setImageDrawable(null);
            } else {
                Glide.with(icon1Image).load(SpecialPriceItem.getFirstIconUrl(t)).into(icon1Image);
            }
            // The listeners are set again on every bind and capture the current item, so a
            // recycled holder reports clicks for the item it now shows.
            iconImage.setOnClickListener(view -> onIconClick(t, view));
            icon1Image.setOnClickListener(view -> onIcon1Click(t, view));
        }
    }
}
