/*
 * Callbacks for a screen driven by LimitBuyInfoResult data. It receives the loaded result, alone
 * or with a DetailSection, a mode-switch flag and a position. It also receives selection, tab,
 * goods-action, refresh, retry, message and ActionResult events.
 */
package dalderex;

import app.model.product.DetailSection;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult;

public interface DaldeRexView {

    void onLimitBuyInfo(LimitBuyInfoResult result);

    void onLimitBuyInfoLoaded(LimitBuyInfoResult r, DetailSection detail, boolean needSwitchMode, int pos);

    void onPositionSelected(int position);

    void onSelectedTab(int tab);

    void onGoodsAction(GoodsInfoGoodsAction action);

    void onRefresh();

    void onRetry();

    void onMessage(String message);

    void onActionResult(ActionResult result);

    void onActionFinished(ActionResult result);
}
