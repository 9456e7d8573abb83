/*
 * Wraps one ad entry as a home list item for the double-banner view, together with its position
 * and mdiv. Its getters substitute an empty string or a new ActionResult for missing ad fields, so
 * views can bind without null checks, and isGoods uses that non-null action to test whether the ad
 * leads to a goods page.
 */
package app.home.items;

import app.action.PageType;
import app.home.common.ColumnTypeUtils;
import app.list.LimitProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import org.jetbrains.annotations.NotNull;

public final class AdBannerItem implements LimitProvider {

    public final AdInfoResult adInfo;
    public final int position;
    public final String mdiv;
    /**
     * Same for every instance: the column code of HomePageType.DoubleBanner, which getViewType
     * returns.
     */
    public final int viewType = ColumnTypeUtils.getColumnCode(HomePageType.DoubleBanner);

    public AdBannerItem(@NotNull AdInfoResult info, int position, @NotNull String mdiv) {
        adInfo = info;
        this.position = position;
        this.mdiv = mdiv;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @NotNull
    public final ActionResult getAction() {
        // When the ad has no action, a new empty ActionResult is built on every call.
        return adInfo.getAction() == null ? new ActionResult() : adInfo.getAction();
    }

    @NotNull
    public final AdInfoResult getAdInfo() {
        return adInfo;
    }

    @NotNull
    public final String getAdImage() {
        return adInfo.getAdImage() == null ? "" : adInfo.getAdImage();
    }

    public final int getPosition() {
        return position;
    }

    @NotNull
    public final String getMdiv() {
        return mdiv;
    }

    @NotNull
    public final String getAdTitle() {
        return adInfo.getAdTitle() == null ? "" : adInfo.getAdTitle();
    }

    public final boolean isGoods() {
        int goodsCode = PageType.GoodsInfo.getCode();
        Integer type = getAction().getType();
        // A missing action type counts as not goods instead of failing on unboxing.
        return type != null && goodsCode == type.intValue();
    }
}
