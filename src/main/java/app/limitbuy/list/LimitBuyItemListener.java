/*
 * Row callbacks: a click and an exposure pass the item with its list position, while the track
 * action passes only the item.
 */
package app.limitbuy.list;

import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyItemResult;

public interface LimitBuyItemListener {
    void onItemClick(LimitBuyItemResult item, int pos);

    void onItemTrack(LimitBuyItemResult item);

    void onItemExposed(LimitBuyItemResult item, int pos);
}
