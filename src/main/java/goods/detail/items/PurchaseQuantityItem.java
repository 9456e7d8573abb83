/*
 * Adapter row for a quantity picker that shows a title, the current quantity, a stock hint and
 * plus/minus buttons. It can be fed from the main purchase data, an extra-buy goods entry or an
 * optional selection. Each bind method sets the title and installs a matching listener, then runs
 * its update method to recompute the display fields. The refresh methods rerun only the update
 * step and ask the adapter to rebind with the payload "update-data", so a bind call should come
 * first. QuantityViewHolder copies the fields into the views and routes both button clicks to the
 * stored listener.
 */
package goods.detail.items;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorviria.mobile.domain.data.model.goods.GoodsTypeInfoResult;
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.PeriodInfo;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsType;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.dialog.OptionalSelectData;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import adapter.GoodsDetailAdapter;
import util.ViewUtils;
import app.search.text.BaseViewHolder;

public final class PurchaseQuantityItem extends GoodsDetailAdapter.Item {

    /**
     * Receives the id of the clicked plus or minus button; it starts as the no-op listener and is
     * replaced by each bind method.
     */
    public @NonNull Function1<Integer, Unit> quantityListener;
    public final @NonNull GoodsDetailAdapter adapter;

    public @NonNull String title;
    public @NonNull String quantity;
    /**
     * Holds either plain purchase text or a spanned string from buildStockText; an empty value
     * means no hint is shown.
     */
    public @NonNull CharSequence stockText;
    /**
     * These flags only choose the enabled or disabled drawable in bindItem; the buttons keep their
     * click listeners either way.
     */
    public boolean plusEnabled;
    public boolean minusEnabled;

    /**
     * Starts with empty texts, both flags false and the no-op listener, until a bind method fills
     * it in.
     */
    public PurchaseQuantityItem(@NonNull GoodsDetailAdapter adapter) {

        super(R.layout.goods_purchase_quantity);

        this.adapter = adapter;
        title = "";
        quantity = "";
        stockText = "";
        quantityListener = NoOpQuantityListener.INSTANCE;
    }

    /**
     * Supplies the holder that binds this item's layout.
     */
    @Override
    public @NonNull BaseViewHolder createViewHolder(@NonNull View view) {

        return new QuantityViewHolder(view);
    }

    /**
     * Builds the hint from optional purchase text followed by a full-width comma, then the stock
     * head string, the count coloured with the app colour, and the stock end string. For example,
     * empty purchase text and stockCount 3 give head + "3" + end, with only the "3" coloured.
     */
    public @NonNull CharSequence buildStockText(@NonNull String purchaseText, int stockCount) {

        SpannableStringBuilder sb = new SpannableStringBuilder();

        // Empty purchase text adds nothing, so no leading separator appears.
        if (ViewUtils.hasText(purchaseText)) {
            StringsKt.append(sb, purchaseText, "，");
        }

        sb.append(ViewUtils.getString(App.Companion.getInstance(), R.string.goods_detail_goods_txt_stock_head));

        @ColorInt int momoColor = ViewUtils.getColor(App.Companion.getInstance(), R.color.momo_color);
        ForegroundColorSpan span = new ForegroundColorSpan(momoColor);
        // Start and end are taken around the appended count, so the span covers exactly its
        // digits.
        int start = sb.length();
        sb.append(String.valueOf(stockCount));
        int end = sb.length();
        sb.setSpan(span, start, end, SpannedString.SPAN_INCLUSIVE_EXCLUSIVE);

        sb.append(ViewUtils.getString(App.Companion.getInstance(), R.string.goods_detail_goods_txt_stock_end));

        // Returns an immutable spanned copy of the builder.
        return new SpannedString(sb);
    }

    public void updateFromPurchaseData(@NonNull PurchaseData purchaseData) {

        GoodsInfoRtnGoodsData goodsData = purchaseData.getGoodsInfo();
        quantity = String.valueOf(purchaseData.getQuantity());

        int stockCount = purchaseData.getGoodsNum();
        CharSequence stockText;
        // The low-stock hint appears only for 1 to 5 units, and not for car goods or market type
        // "1"; for example, stock 3 shows it, while stock 6 or 0 does not.
        if (1 <= stockCount && stockCount <= 5 && GoodsType.lookup.findByCode(goodsData.getGoodsType()) != GoodsType.CAR && !Objects.equals(goodsData.getMarketType(), "1")) {
            stockText = buildStockText("", stockCount);
        } else {
            stockText = "";
        }
        String purchaseText = goodsData.getPurchaseText();
        // Non-empty purchase text replaces the low-stock hint. When the purchase limit exceeds a
        // positive stock, the two are combined, regardless of the checks above. For example, limit
        // 10 and stock 3 give the purchase text, a comma and the stock 3 hint; otherwise the
        // purchase text is shown alone.
        if (purchaseText != null && purchaseText.length() > 0) {
            String purchaseNumberText = goodsData.getPurchaseNumber();
            // A missing purchase number counts as 0, which can never exceed a positive stock, so
            // the combined text is skipped.
            int purchaseNumber = purchaseNumberText != null ? ViewUtils.toIntOrDefault(purchaseNumberText, 0) : 0;
            if (purchaseNumber > stockCount && stockCount > 0) {
                stockText = buildStockText(purchaseText, stockCount);
            } else {
                stockText = purchaseText;
            }
        }
        this.stockText = stockText;

        // Minus is enabled only while the quantity exceeds 1.
        minusEnabled = purchaseData.getQuantity() > 1;
        String maxNumberText = goodsData.getPurchaseNumber();
        int maxNumber = maxNumberText != null ? ViewUtils.toIntOrDefault(maxNumberText, 0) : 0;
        // Plus needs the quantity to be below both the stock and the purchase limit; a missing
        // limit counts as 0 and disables plus. For example, quantity 2, stock 5 and limit 3 enable
        // it, while quantity 3 does not.
        plusEnabled = purchaseData.getQuantity() < stockCount && purchaseData.getQuantity() < maxNumber;
    }

    public void updateFromExtraBuyGoods(@NonNull PurchaseData purchaseData, @NonNull PurchaseData.ExtraBuyGoods extraBuyGoods) {
        GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList model = CollectionsKt.getOrNull(purchaseData.getExtraBuyGoodsList(), extraBuyGoods.getGoodsIndex());
        // An out-of-range goods index leaves every field as it was, and refreshExtraBuyGoods still
        // notifies the adapter afterwards.
        if (model == null) return;
        quantity = String.valueOf(extraBuyGoods.getQuantity());
        List<GoodsTypeInfoResult> goodsTypeInfo = model.getGoodsTypeInfo();
        // The type index selects a spec entry; a missing list or entry yields stock 0, so no hint
        // appears and plus stays disabled.
        GoodsTypeInfoResult item = goodsTypeInfo != null ? CollectionsKt.getOrNull(goodsTypeInfo, extraBuyGoods.getTypeIndex()) : null;
        CharSequence stockText;
        String goodsNum = item != null ? item.getGoodsNum() : null;
        int stockCount = goodsNum != null ? ViewUtils.toIntOrDefault(goodsNum, 0) : 0;
        // Extra-buy goods show the low-stock hint for 1 to 5 units without purchase text, goods
        // type or market type checks.
        if (1 <= stockCount && stockCount <= 5) {
            stockText = buildStockText("", stockCount);
        } else {
            stockText = "";
        }
        this.stockText = stockText;
        minusEnabled = extraBuyGoods.getQuantity() > 1;
        // Unlike the main purchase path, no purchase limit caps plus here, only the spec's stock.
        plusEnabled = extraBuyGoods.getQuantity() < stockCount;
    }

    public void updateFromOptionalSelect(@NonNull OptionalSelectData optionalSelectData) {
        OptionalInfoResult optionalInfoResult = optionalSelectData.getOptionalInfoResult();
        Integer stockCountValue = optionalSelectData.getStockCount();
        // A null stock count is treated as 0, which hides the hint and disables plus.
        int stockCount = stockCountValue != null ? stockCountValue : 0;
        CharSequence stockText;
        // Purchase text, when present, is shown alone and suppresses the low-stock hint entirely.
        if (ViewUtils.hasText(optionalInfoResult.getPurchaseText())) {
            String purchaseText = optionalInfoResult.getPurchaseText();
            stockText = purchaseText != null ? purchaseText : "";
        } else {
            if (1 <= stockCount && stockCount <= 5) {
                stockText = buildStockText("", stockCount);
            } else {
                stockText = "";
            }
        }
        this.stockText = stockText;
        minusEnabled = optionalSelectData.getQuantity() > 1;
        // A null purchase number falls back to a limit of 30, and 30 is also the default handed to
        // toIntOrDefault.
        int maxNumber = optionalSelectData.getOptionalInfoResult().getPurchaseNumber() != null ? ViewUtils.toIntOrDefault(optionalSelectData.getOptionalInfoResult().getPurchaseNumber(), 30) : 30;
        plusEnabled = optionalSelectData.getQuantity() < stockCount && optionalSelectData.getQuantity() < maxNumber;
        quantity = String.valueOf(optionalSelectData.getQuantity());
        // This update notifies the adapter itself, so bindOptionalSelect also triggers a rebind,
        // unlike the other two bind methods.
        adapter.notifyItemChanged(this, "update-data");
    }

    public void bindPurchaseData(@NonNull PurchaseData purchaseData, @NonNull Function3<GoodsDetailAdapter.Item, Integer, Object, Unit> actionListener) {

        GoodsInfoRtnGoodsData goodsData = purchaseData.getGoodsInfo();
        // Period goods take their title from the period type info, falling back to an empty string
        // when any level is null; other goods use the generic quantity title.
        if (GoodsInfoExtensionsKt.hasPeriodTypeAAndB(goodsData)) {
            PeriodInfo periodInfo = goodsData.getPeriodInfo();
            PeriodInfo.GoodsInfo goodsPeriodTypeInfo = periodInfo != null ? periodInfo.getGoodsPeriodTypeInfo() : null;
            String periodTypeQuantityTitle = goodsPeriodTypeInfo != null ? goodsPeriodTypeInfo.getPeriodTypeQuantityTitle() : null;
            title = periodTypeQuantityTitle != null ? periodTypeQuantityTitle : "";
        } else {
            title = ViewUtils.getString(App.Companion.getInstance(), R.string.goods_split_quantity_title);
        }
        quantityListener = new PeriodQuantityListener(actionListener, this);
        updateFromPurchaseData(purchaseData);
    }

    public void bindExtraBuyGoods(@NonNull PurchaseData purchaseData, @NonNull PurchaseData.ExtraBuyGoods goodsData, @NonNull Function3<GoodsDetailAdapter.Item, Integer, Object, Unit> actionListener) {
        quantityListener = new ExtraBuyQuantityListener(actionListener, this);
        title = ViewUtils.getString(App.Companion.getInstance(), R.string.goods_split_quantity_title);
        // Only the fields are updated here; no adapter notification is sent, unlike
        // refreshExtraBuyGoods.
        updateFromExtraBuyGoods(purchaseData, goodsData);
    }

    public void bindOptionalSelect(@NonNull OptionalSelectData optionalSelectData, @NonNull Function3<GoodsDetailAdapter.Item, Integer, Object, Unit> actionListener) {
        quantityListener = new OptionalQuantityListener(actionListener, this);
        title = ViewUtils.getString(App.Companion.getInstance(), R.string.goods_split_quantity_title);
        updateFromOptionalSelect(optionalSelectData);
    }

    public void refreshPurchaseData(@NonNull PurchaseData purchaseData) {
        updateFromPurchaseData(purchaseData);
        // The "update-data" payload asks the adapter to rebind this row after its fields have
        // changed.
        adapter.notifyItemChanged(this, "update-data");
    }

    public void refreshExtraBuyGoods(@NonNull PurchaseData purchaseData, @NonNull PurchaseData.ExtraBuyGoods goodsData) {
        updateFromExtraBuyGoods(purchaseData, goodsData);
        adapter.notifyItemChanged(this, "update-data");
    }

    /**
     * Holds the row's views, looked up once per inflated layout, and rebinds them from a
     * PurchaseQuantityItem.
     */
    public final static class QuantityViewHolder extends BaseViewHolder {
        public final TextView nameView;
        public final TextView quantityView;
        public final TextView stockView;
        public final ImageView plusButton;
        public final ImageView minusButton;

        public QuantityViewHolder(@NonNull View view) {
            super(view);
            nameView = view.findViewById(R.id.tvName);
            quantityView = view.findViewById(R.id.tvQuantity);
            stockView = view.findViewById(R.id.tvStock);
            plusButton = view.findViewById(R.id.ivPlus);
            minusButton = view.findViewById(R.id.ivMinus);
        }

        @Override
        public void bind(int position, @Nullable Object object) {
            // The adapter must pass a PurchaseQuantityItem here; any other object fails the cast.
            bindItem(position, (PurchaseQuantityItem) object);
        }

        public void bindItem(int position, @NonNull PurchaseQuantityItem t) {
            nameView.setText(t.title);
            quantityView.setText(t.quantity);
            stockView.setText(t.stockText);
            plusButton.setImageResource(t.plusEnabled ? R.drawable.bg_goods_spec_add_enable : R.drawable.bg_goods_spec_add_disable);
            minusButton.setImageResource(t.minusEnabled ? R.drawable.bg_goods_spec_minus_enable : R.drawable.bg_goods_spec_minus_disable);
            // Listeners are reassigned on every bind, so a recycled holder calls the current
            // item's listener. Both buttons send their own view id, which is how the receiver
            // tells plus from minus.
            plusButton.setOnClickListener(view ->
                    t.quantityListener.invoke(view.getId())
            );
            minusButton.setOnClickListener(view ->
                    t.quantityListener.invoke(view.getId())
            );
        }
    }
}
