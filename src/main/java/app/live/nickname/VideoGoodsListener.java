/*
 * Callbacks for selecting or removing a video goods item and for dismissing.
 */
package app.live.nickname;

import com.dorviria.mobile.domain.data.model.live.VideoGoods;

public interface VideoGoodsListener {

  void onGoodsSelected(VideoGoods selectedItem);
  void onGoodsRemoved(VideoGoods removedItem);
  void onDismiss();
}
