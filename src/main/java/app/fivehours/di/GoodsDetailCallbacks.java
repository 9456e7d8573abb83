/*
 * A callback contract for the goods detail screen. It receives goods info with a result code and a
 * nullable weekend flag, list loads and refreshes, and action results keyed by goods and member or
 * paired with transition parameters.
 */
package app.fivehours.di;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;

public interface GoodsDetailCallbacks {

	void onGoodsInfoLoaded(int code, GoodsInfoListResult result, Boolean isWeekendEnable);

	void onGoodsListLoaded(GoodsInfoListResult result);

	void onGoodsListRefreshed(GoodsInfoListResult result);

	void onActionResult(String goodsCode, String memberNo, ActionResult result);

	void onResultAction(ActionResult actionResult, GoodsDetailActivity.TransitionParameter parameter);
}
