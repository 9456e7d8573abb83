/*
 * Keeps a replaceable GoodsCommentSection as the state of a filter row. The row starts from a
 * default section.
 */
package app.limitbuy2;

import app.goods.comment.GoodsCommentSection;

import dalderex.ContentLayoutProvider;

public final class FilterStateItem implements ContentLayoutProvider {
    public GoodsCommentSection state = new GoodsCommentSection(false, false, null, null, null, 31, null);

    @Override
    public int getLayoutId() {
        // A fixed view type that separates this row from the other limit-buy items.
        return Integer.MAX_VALUE - 14;
    }

    public final GoodsCommentSection getState() {
        return this.state;
    }

    public final void setState(GoodsCommentSection goodsCommentSection) {
        this.state = goodsCommentSection;
    }
}
