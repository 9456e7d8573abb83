/*
 * Builds the single purchase-option entry for buy-with-installation on the goods detail page.
 * submitInstall creates that entry from PurchaseData: formatInstallSummary gives its label,
 * installState gives its status, and a click hands the item to a listener. updateInstall later
 * refreshes the same label and status from newer PurchaseData.
 */
package goods.detail.items;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.InstallOption;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import adapter.GoodsDetailAdapter;
import util.ViewUtils;
import timber.log.Timber;

/**
 * 購買安裝子商品
 */
public final class BuyInstallItem extends PurchaseTypeItem {

    public BuyInstallItem(GoodsDetailAdapter adapter) {
        super(adapter);
    }

    /**
     * The label is the localized format filled with the option name and the total fee, which is
     * the unit fee times the quantity; e.g. unit "300" and quantity 2 give "600".
     */
    public String formatInstallSummary(PurchaseData purchaseData) {

        // 計算總安裝費用
        int quantity = purchaseData.getQuantity();
        GoodsInfoRtnGoodsData.GoodsBuyInstallData buyInstallData = purchaseData.getGoodsInfo().getBuyInstallData();
        // A missing install data block or price falls back to an empty string, and 0 is passed as
        // the parse fallback.
        String unitPriceString = buyInstallData == null || buyInstallData.getBuyInstallPrice() == null ? "" : buyInstallData.getBuyInstallPrice();
        int unitPrice = ViewUtils.toIntOrDefault(unitPriceString, 0);
        int totalPrice = unitPrice * quantity;
        // A negative product is shown as "--" instead of a number, whether it comes from a
        // negative unit fee or from int overflow of unit times quantity.
        String totalPriceString = totalPrice < 0 ? "--" : String.valueOf(totalPrice);

        String format = ViewUtils.getString(App.Companion.getInstance(), R.string.goods_detail_spec_split_buy_install_select_format);
        String summary = String.format(format, ViewUtils.getString(App.Companion.getInstance(), R.string.goods_detail_spec_split_buy_install_select), totalPriceString);

        Timber.tag("BuyInstall").i("商品數量: " + quantity + ", 一件安裝費金額: " + unitPrice + ", (Int)總安裝費金額: " + totalPrice
                + ", (String)總安裝費金額: " + totalPriceString + ", 購買安裝費選項內容: " + summary);

        return summary;
    }

    public TypeStatus installState(PurchaseData purchaseData) {
        // Only BUY_INSTALL_YES marks the entry SELECTED; any other value, including null, leaves
        // it NORMAL.
        return purchaseData.getBuyInstallType() == InstallOption.BUY_INSTALL_YES ? TypeStatus.SELECTED : TypeStatus.NORMAL;
    }

    /**
     * Replaces the item list with exactly one entry, whose click passes this item back to
     * actionListener so the caller knows which item was tapped.
     */
    public void submitInstall(PurchaseData purchaseData, Function1<BuyInstallItem, Unit> actionListener) {
        List<TypeData> itemData = new ArrayList<>();
        // 9：第一與第四個參數採用預設值
        itemData.add(
                new TypeData(null, formatInstallSummary(purchaseData), installState(purchaseData), null, new Function0<Unit>() {

                    @Override
                    public Unit invoke() {
                        actionListener.invoke(BuyInstallItem.this);
                        return Unit.INSTANCE;
                    }
                }, 9, null)
        );
        setItems(itemData);
    }

    public void updateInstall(PurchaseData purchaseData) {
        // Passes one-element lists so the status and label line up with the single entry that
        // submitInstall creates.
        updateStatusAndNames(CollectionsKt.listOf(installState(purchaseData)), CollectionsKt.listOf(formatInstallSummary(purchaseData)));
    }

}
