/*
 * Wraps one product search result as a row with a fixed view type, exposing its background image,
 * code, image URL and name. Each getter reads the product on every call and replaces a null string
 * with "" and a null name with a new MoString.
 */
package app.home.model;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;

import app.list.LimitProvider;

public final class GoodsInfoItem implements LimitProvider {

    public final GoodsInfoListResult goodsInfo;
    /**
     * The same for every instance, unlike GoodsCardItem, whose view type is passed in.
     */
    public final int viewType = 1005;

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public GoodsInfoItem(GoodsInfoListResult goodsInfo) {
        Intrinsics.checkNotNullParameter(goodsInfo, "goodsInfo");
        this.goodsInfo = goodsInfo;
    }

    public final GoodsInfoListResult getGoodsInfo() {
        return this.goodsInfo;
    }

    public final String getEdmListBackgroundUrl() {
        String edmListBackgroundUrl = this.goodsInfo.getEdmListBackgroundUrl();
        return edmListBackgroundUrl == null ? "" : edmListBackgroundUrl;
    }

    public final String getGoodsCode() {
        String goodsCode = this.goodsInfo.getGoodsCode();
        return goodsCode == null ? "" : goodsCode;
    }

    public final String getImgUrl() {
        String imgUrl = this.goodsInfo.getImgUrl();
        return imgUrl == null ? "" : imgUrl;
    }

    public final MoString getGoodsName() {
        MoString goodsName = this.goodsInfo.getGoodsName();
        return goodsName == null ? new MoString() : goodsName;
    }
}
