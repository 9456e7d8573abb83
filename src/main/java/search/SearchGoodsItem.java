/*
 * Holds one search goods-list result as a list item with view type 512, together with the
 * parameters, source and search result that produced it. The constructor also builds a
 * GoodsListSearchState from the same inputs plus an empty GoodsDataParameter. position starts at
 * -1, and endReached and loadFlag start false.
 */
package search;

import app.core.IntPreferenceStore;
import app.home.model.GoodsListSearchState;
import app.list.LimitProvider;
import kotlin.jvm.internal.Intrinsics;
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter;
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult;
import goods2.GoodsListSource;

public final class SearchGoodsItem implements LimitProvider {

    public final int viewType;

    /**
     * Built in the constructor from the same result, parameters, source and search result as the
     * final fields.
     */
    public GoodsListSearchState goodsState;

    /**
     * -1 until setPosition assigns a real index.
     */
    public int position;

    public final GoodsListSource goodsListType;

    public final int getLayoutSpan() {
        // Not stored on the item; it is read from the shared preference store on every call, so it
        // follows later changes to that value.
        return IntPreferenceStore.instance.getValue();
    }

    public final SearchParam searchParam;

    public boolean endReached;

    /**
     * False by default; changed only through setLoadFlag.
     */
    public boolean loadFlag;

    public final GoodsListResult goodsList;

    public final SearchResult searchResult;

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public SearchGoodsItem(GoodsListResult result, SearchParam param, GoodsListSource goodsListType, SearchResult searchResult) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(goodsListType, "goodsListType");
        Intrinsics.checkNotNullParameter(searchResult, "searchResult");
        this.goodsList = result;
        this.searchParam = param;
        this.goodsListType = goodsListType;
        this.searchResult = searchResult;
        // Fixed for every instance, so all goods list rows share this one view type.
        this.viewType = 512;
        this.goodsState = new GoodsListSearchState(result, new GoodsDataParameter(), goodsListType, param, searchResult);
        this.position = -1;
    }

    public final GoodsListSearchState getGoodsState() {
        return this.goodsState;
    }

    public final int getPosition() {
        return this.position;
    }

    public final GoodsListSource getGoodsListType() {
        return this.goodsListType;
    }

    public final SearchParam getSearchParam() {
        return this.searchParam;
    }

    public final GoodsListResult getGoodsList() {
        return this.goodsList;
    }

    public final SearchResult getSearchResult() {
        return this.searchResult;
    }

    public final boolean getEndReached() {
        return this.endReached;
    }

    public final boolean getLoadFlag() {
        return this.loadFlag;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setLoadFlag(boolean loadFlag) {
        this.loadFlag = loadFlag;
    }
}
