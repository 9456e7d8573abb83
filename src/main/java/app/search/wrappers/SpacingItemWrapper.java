/*
 * Search list item that carries a spacing value and always uses the goods-list empty layout as its
 * view type.
 */
package app.search.wrappers;

import app.search2.SearchItem;

public final class SpacingItemWrapper implements SearchItem {
    public final int spacing;

    public final int viewType;

    public SpacingItemWrapper(int spacing) {
        this.spacing = spacing;
        this.viewType = SearchItem.layouts.getGoodsListEmptyLayout();
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public final int getSpacing() {
        return this.spacing;
    }
}
