/*
 * Defines callbacks for loading goods info and running goods actions. Implementers get either a
 * whole list result, or per-index outcomes for a load, an error or an action. One action result
 * also carries a GoodsDetailActivity transition parameter.
 */
package app.hotsale.list;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;

public interface GoodsInfoCallback {

	void onGoodsInfoListResult(GoodsInfoListResult goodsInfoListResult);

	void onGoodsInfoError(int index, String name, String message);

	void onGoodsInfoLoaded(int index, GoodsInfoListResult result, boolean isBooked);

	void onGoodsActionFinished(int index, String name, String message, ActionResult actionResult);

	void onGoodsActionResult(int index, ActionResult result, GoodsDetailActivity.TransitionParameter transitionParameter);

}
