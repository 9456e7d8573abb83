/*
 * Rebuilds the feature section of the goods detail list from purchase data. The section gets a
 * title row, one spec row for each norm description with a non-empty format list, and a web row
 * when a feature URL exists and a WebView is supplied. All rows replace the section's earlier
 * items in one adapter call.
 */
package goods.detail.items;

import android.webkit.WebView;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import kotlin.jvm.internal.Intrinsics;
import adapter.GoodsDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FeatureSection extends GoodsDetailAdapter.Section {

    public final GoodsDetailAdapter adapter;

    public FeatureSection(GoodsDetailAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    public final void populate(PurchaseData purchaseData, String sectionTitle, WebView view) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(sectionTitle, "sectionTitle");
        String featureUrl = purchaseData.getGoodsInfo().getGoodsFeatureUrl();
        if (featureUrl == null) {
            // A missing URL becomes empty, so the length check below leaves out the web row.
            featureUrl = "";
        }
        List<GoodsDetailAdapter.AdapterItem> items = new ArrayList<>();
        // The title row is always added, even when no spec or web rows follow it.
        items.add(new SectionTitleItem(sectionTitle, -1, 0, 0, 12, null));
        List<GoodsInfoRtnGoodsData.GoodsInfoNormDescription> normDescriptionList = purchaseData.getGoodsInfo().getNormDescription();
        if (normDescriptionList != null) {
            for (GoodsInfoRtnGoodsData.GoodsInfoNormDescription desc : normDescriptionList) {
                List<String> formatList = desc.getFormat();
                // A description with a null or empty format list adds no row.
                if (formatList != null && !formatList.isEmpty()) {
                    SpecTitleSection section = new SpecTitleSection();
                    section.setContentList(formatList);
                    items.add(section);
                }
            }
        }
        // A null WebView also drops the web row, even when a URL is present.
        if (featureUrl.length() > 0 && view != null) {
            FeatureWebItem webItem = new FeatureWebItem();
            webItem.setWebInfo(featureUrl, view);
            items.add(webItem);
        }
        // The section instance itself identifies which items this list replaces.
        this.adapter.updateSection(this, items);
    }
}
