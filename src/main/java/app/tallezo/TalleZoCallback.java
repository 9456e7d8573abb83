/*
 * Callbacks through which the goods list reports to its host: action results, tracking events,
 * goods selection with its transition parameters, favourite toggles, errors and showing the track
 * list.
 */
package app.tallezo;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.track.TrackListGoods;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;

import search.advance.model.TalleZoWrapper;

public interface TalleZoCallback {
  void handleActionResult(ActionResult result);
  
  void onEventTracked(String eventType, String trackNo);
  
  void onGoodsSelected(TalleZoWrapper goodsWrapper, GoodsDetailActivity.TransitionParameter transitionParameter);
  
  void setFavorite(String goodsCode, boolean isFavorite);
  
  void showError(int errorCode, String message);
  
  void showTrackList(TrackListGoods trackListGoods);
}
