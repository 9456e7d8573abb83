/*
 * Reads the MoFun info from a limit-buy info result once, at construction. A missing value is
 * replaced by a new empty MoFunInfo, so getMoFunInfo never returns null.
 */
package app.limitbuy2;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.MoFunInfo;
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult;

import dalderex.ContentLayoutProvider;

public final class MoFunItem implements ContentLayoutProvider {
    public final MoFunInfo moFunInfo;

    public MoFunItem(LimitBuyInfoResult info) {
        MoFunInfo moFun = info.getMoFunInfo();
        this.moFunInfo = moFun == null ? new MoFunInfo() : moFun;
    }

    @Override
    public int getLayoutId() {
        return Integer.MAX_VALUE - 15;
    }

    public final MoFunInfo getMoFunInfo() {
        return this.moFunInfo;
    }
}
