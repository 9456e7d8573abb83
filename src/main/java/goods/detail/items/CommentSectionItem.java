/*
 * Holds the comment section of the goods detail list, which consists of a single title item.
 * addSectionTitle must run first: it creates that item, stores it and installs it as the section's
 * only content. bindComment later either refreshes that item or hands it the comment data.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;

import app.goods.comment.GoodsCommentSection;

import cyletor.RateType;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CommentSectionItem extends GoodsDetailAdapter.SectionItem {
    // assigned in addSectionTitle
    private CyleTorItem sectionTitleData;
    private final GoodsDetailAdapter adapter;

    public CommentSectionItem(GoodsDetailAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Wraps the caller's listener so it also receives this section as its first argument. Calling
     * this again replaces both the stored item and the section content.
     */
    public final void addSectionTitle(Function3<? super CommentSectionItem, ? super Integer, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        ArrayList list = new ArrayList();
        CyleTorItem cyleTorItem = new CyleTorItem(this.adapter, (pos, id) -> {
            actionListener.invoke(this, pos, id);
            return Unit.INSTANCE;
        });
        this.sectionTitleData = cyleTorItem;
        list.add(cyleTorItem);
        this.adapter.updateSection(this, list);
    }

    public final void bindComment(GoodsCommentSection goodsCommentData) {
        Intrinsics.checkNotNullParameter(goodsCommentData, "goodsCommentData");
        // When the rating status is Sales but the sale amount string is empty, the title item is
        // only refreshed and gets no data; in every other case it receives the data. Either branch
        // throws if addSectionTitle was never called.
        if (goodsCommentData.getOverviewWrapper().getRateStatus() == RateType.Sales && goodsCommentData.getOverviewWrapper().getCommentSaleAmount().length() == 0) {
            CyleTorItem cyleTorItem = this.sectionTitleData;
            if (cyleTorItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sectionTitleData");
                cyleTorItem = null;
            }
            cyleTorItem.refresh();
            return;
        }

        CyleTorItem cyleTorItem3 = this.sectionTitleData;
        if (cyleTorItem3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sectionTitleData");
            cyleTorItem3 = null;
        }
        cyleTorItem3.setCommentData(goodsCommentData);
    }
}
