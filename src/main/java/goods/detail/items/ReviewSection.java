/*
 * Builds the review block of the goods detail list: a title, a list of reviewed goods and a web
 * item that shows one entry's review page. buildItems loads the first entry's URL into the web
 * item and gives the list an AssessUrlUpdater. When an entry is selected, the updater finds the
 * web item in the adapter and switches its URL to that entry's.
 */
package goods.detail.items;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import adapter.GoodsDetailAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReviewSection extends GoodsDetailAdapter.Section {

    @NotNull
    public final GoodsDetailAdapter adapter;

    public ReviewSection(@NotNull GoodsDetailAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    /**
     * goodsList must hold at least one entry, because the web item's starting URL comes from
     * goodsList.get(0); a null URL becomes the empty string.
     */
    public final void buildItems(@NotNull String title, @NotNull List<GoodsInfoRtnGoodsData.GoodsAssess> goodsList) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(goodsList, "goodsList");
        List result = new ArrayList();
        result.add(new SectionTitleItem(title, -1, 0, 0, 12, null));
        ReviewGoodsSection reviewGoodsSection = new ReviewGoodsSection();
        reviewGoodsSection.setGoodsList(goodsList, new AssessUrlUpdater(this, goodsList));
        result.add(reviewGoodsSection);
        WebReviewItem webReviewItem = new WebReviewItem(this.adapter);
        String goodsAssessUrl = goodsList.get(0).getGoodsAssessUrl();
        if (goodsAssessUrl == null) {
            goodsAssessUrl = "";
        }
        webReviewItem.setWebUrl(goodsAssessUrl);
        result.add(webReviewItem);
        this.adapter.setSectionItems(this, result);
    }

    // Points the web review item at the review selected in the list.
    private static final class AssessUrlUpdater extends Lambda implements Function1 {
        private final ReviewSection section;
        private final List<GoodsInfoRtnGoodsData.GoodsAssess> goodsList;

        public AssessUrlUpdater(ReviewSection section, List<GoodsInfoRtnGoodsData.GoodsAssess> goodsList) {
            super(1);
            this.section = section;
            this.goodsList = goodsList;
        }

        /**
         * Takes the first WebReviewItem among all the adapter's items, not just this section's,
         * and does nothing if none is present. position indexes the goodsList captured at build
         * time, so it must stay below that list's size.
         */
        public final void updateAssessUrl(int position) {
            WebReviewItem webReviewItem;
            Iterator iterator = this.section.adapter.getItems().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    webReviewItem = null;
                    break;
                }
                Object next = iterator.next();
                if (next instanceof WebReviewItem) {
                    webReviewItem = (WebReviewItem) next;
                    break;
                }
            }
            WebReviewItem reviewItem = webReviewItem;
            if (reviewItem == null) {
                return;
            }
            // A null URL for the selected entry is sent as the empty string, the same rule
            // buildItems applies to the first entry.
            String goodsAssessUrl = this.goodsList.get(position).getGoodsAssessUrl();
            if (goodsAssessUrl == null) {
                goodsAssessUrl = "";
            }
            reviewItem.updateUrl(goodsAssessUrl);
        }

        @Override
        public Object invoke(Object obj) {
            updateAssessUrl(((Number) obj).intValue());
            return Unit.INSTANCE;
        }
    }
}
