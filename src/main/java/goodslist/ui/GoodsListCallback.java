/*
 * Callbacks from a goods list to its host: tap and long tap on a goods result, opening its detail
 * screen with transition parameters, URL actions, results of favorite, cart and spec selection,
 * and item changes.
 */
package goodslist.ui;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;

public interface GoodsListCallback {
  void onGoodsClick(GoodsInfoListResult goodsInfoListResult);

  void onGoodsLongClick(GoodsInfoListResult goodsInfoListResult);

  void onGoodsDetailOpen(
      GoodsInfoListResult goodsInfo, GoodsDetailActivity.TransitionParameter transitionParameter);

  void onUrlAction(String goodsCode, String url);

  void onFavoriteResult(ActionResult actionResult);

  void onAddCartResult(ActionResult actionResult);

  void onSpecSelected(String specGoodCode, String specCommodityCode, ActionResult actionResult);

  /**
   * isAd is a boxed Boolean, so implementations must accept null.
   */
  void onItemChanged(int adapterPosition, GoodsInfoListResult goodsInfo, Boolean isAd);
}
