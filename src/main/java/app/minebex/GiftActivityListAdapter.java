/*
 * Turns a list of gift activities into one GiftActivityItem row each. For an activity with
 * mine-bex columns, it collects up to three non-empty image URLs from the goods of its first two
 * columns. It passes those URLs and the full column list with the row. Activities without columns
 * get the two-argument row with no pictures. Each element is cast to GoodsInfoGiftActivity.
 */
package app.minebex;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;

import goodsdetail.GiftActivityItem;

import java.util.ArrayList;
import java.util.List;

public class GiftActivityListAdapter extends eu.davidea.flexibleadapter.FlexibleAdapter {
    public List items = new ArrayList<>();
    public List giftActivities = null;

    public GiftActivityListAdapter() {
        super(new ArrayList());
    }

    public void buildItems() {
        items.clear();

        if (giftActivities != null && giftActivities.size() > 0) {
            for (int i = 0; i < giftActivities.size(); i++) {

                // A null or empty mine-bex list sends the activity to the else branch, which
                // builds a row without a picture list.
                if (((GoodsInfoGoodsAction.GoodsInfoGiftActivity) giftActivities.get(i)).getMineBex() != null && ((GoodsInfoGoodsAction.GoodsInfoGiftActivity) giftActivities.get(i)).getMineBex().size() > 0) {

                    List<String> pictures = new ArrayList<>();

                    // The break below stops at j==2 or at three pictures, so only columns 0 and 1
                    // are scanned. For columns holding 2 and 5 images, column 0 gives 2, column 1
                    // gives 1, and then the size check stops the scan.
                    for (int j = 0; j < ((GoodsInfoGoodsAction.GoodsInfoGiftActivity) giftActivities.get(i)).getMineBex().size(); j++) {
                        //最多顯示三張圖片
                        if ((pictures.size() == 3) || (j + 1 == 3))
                            break;

                        if (((GoodsInfoGoodsAction.GoodsInfoGiftActivity) giftActivities.get(i)).getMineBex().get(j).getGoodsInfoList() != null && ((GoodsInfoGoodsAction.GoodsInfoGiftActivity) giftActivities.get(i)).getMineBex().get(j).getGoodsInfoList().size() > 0) {
                            for (int k = 0; k < ((GoodsInfoGoodsAction.GoodsInfoGiftActivity) giftActivities.get(i)).getMineBex().get(j).getGoodsInfoList().size(); k++) {

                                // Inside this loop j is at most 1, so only the size check can stop
                                // it. It runs before adding, so a fourth URL is never added.
                                if ((pictures.size() == 3) | (j + 1 == 3))
                                    break;

                                // Null and empty URLs are skipped and do not count toward the
                                // three.
                                if (((GoodsInfoGoodsAction.GoodsInfoGiftActivity) giftActivities.get(i)).getMineBex().get(j).getGoodsInfoList().get(k).getImgUrl() != null && !((GoodsInfoGoodsAction.GoodsInfoGiftActivity) giftActivities.get(i)).getMineBex().get(j).getGoodsInfoList().get(k).getImgUrl().isEmpty())
                                    pictures.add(((GoodsInfoGoodsAction.GoodsInfoGiftActivity) giftActivities.get(i)).getMineBex().get(j).getGoodsInfoList().get(k).getImgUrl());
                            }
                        }
                    }

                    // pictures may be empty here if no goods had an image.
                    items.add(new GiftActivityItem((GoodsInfoGoodsAction.GoodsInfoGiftActivity) giftActivities.get(i), pictures, ((GoodsInfoGoodsAction.GoodsInfoGiftActivity) giftActivities.get(i)).getMineBex(), null));

                }else
                    items.add(new GiftActivityItem((GoodsInfoGoodsAction.GoodsInfoGiftActivity) giftActivities.get(i), null));

            }
        }

        // Pushes the rebuilt rows, or an empty list when giftActivities is null or empty.
        updateDataSet(items, false);
    }

    public void setGiftActivities(List giftActivities) {
        this.giftActivities = giftActivities;
    }

}
