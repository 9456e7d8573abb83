/*
 * Builds the buy-and-install block of a goods detail list from PurchaseData and hands it to the
 * adapter as this section's children. bindBuyInstall reads the install title and the description
 * URL, using an empty string for either when it is missing. It then lines up a top divider, a
 * title item, a BuyInstallItem and a closing divider, in that order, and passes the list to
 * setSectionItems.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import util.ViewUtils;

public final class BuyInstallSection extends GoodsDetailAdapter.CustomItem {
    private final GoodsDetailAdapter adapter;

    public BuyInstallSection(GoodsDetailAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Events from the install item reach actionListener as (item, 0, 0), so callers always get 0
     * for the second and third arguments from this section.
     */
    public final void bindBuyInstall(PurchaseData purchaseData, Function3 actionListener) {
        GoodsInfoRtnGoodsData.GoodsBuyInstallData buyInstallData = purchaseData.getGoodsInfo().getBuyInstallData();
        String installTitle = buyInstallData != null ? buyInstallData.getBuyInstallTitle() : null;
        String title = installTitle;
        if (installTitle == null) {
            title = "";
        }
        String descriptionUrl = "";
        buyInstallData = purchaseData.getGoodsInfo().getBuyInstallData();
        if (buyInstallData != null) {
            String url = buyInstallData.getBuyInstallDescriptionUrl();
            if (url != null) {
               descriptionUrl = url;
            }
        }
        Collection destination = (Collection) (new ArrayList());
        DividerItem2 divider = new DividerItem2(1, ViewUtils.getColor(App.companion.getContext(), R.color.bottom_toolbar_bg), -1, 10, 10) ;
        destination.add(divider);
        destination.add(new GoodsTitleItem(this.adapter, title, descriptionUrl));
        BuyInstallItem installItem = new BuyInstallItem(this.adapter) ;
        installItem.submitInstall(purchaseData, (Function1<BuyInstallItem, Unit>) data -> {
            actionListener.invoke(data, 0, 0) ;
            return Unit.INSTANCE ;
        }) ;
        destination.add(installItem);
        // Mask 26 sets bits 2, 8 and 16, so the second, fourth and fifth constructor arguments
        // take their defaults and the zeros passed for them are ignored.
        destination.add(new DividerItem2(5, 0, -1, 0, 0, 26, (DefaultConstructorMarker) null));
        this.adapter.setSectionItems(this, (List) destination);
    }
}
