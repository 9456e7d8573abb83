/*
 * Lists the gift goods of mine-bex columns, followed by a fixed note section. For each column it
 * adds a title row when the title is non-null, then one picture row per non-null goods entry. Each
 * picture row carries the image URL and the name, with null replaced by an empty string. The
 * context supplies the note title string. Callers set the list with setMineBex and then call
 * buildItems.
 */
package app.minebex;

import android.content.Context;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;

import goodsdetail.GiftContentTextItem;
import goodsdetail.MineBexPicItem;
import goodsdetail.GiftTitleItem;

import java.util.ArrayList;
import java.util.List;

public class MineBexAdapter extends eu.davidea.flexibleadapter.FlexibleAdapter {
    public Context context;
    public List items = new ArrayList<>();
    public List mineBex = null;

    public MineBexAdapter(Context context) {
        super(new ArrayList());
        // buildItems reads a string resource through this context, so it must be non-null by then.
        this.context = context;
    }

    public void buildItems() {
        items.clear();

        // The note rows below are added even when mineBex is null or empty, so the list always
        // holds at least two rows.
        if (mineBex != null && mineBex.size() > 0) {
            for (int i = 0; i < mineBex.size(); i++) {
                // Only null is checked, so an empty title still gets a row. GiftActivityAdapter,
                // by contrast, skips empty titles.
                if (((GoodsInfoGoodsAction.GoodsInfoMineBex) mineBex.get(i)).getMineBexColumnTitle() != null)
                    items.add(new GiftTitleItem(((GoodsInfoGoodsAction.GoodsInfoMineBex) mineBex.get(i)).getMineBexColumnTitle(), null));

                if (((GoodsInfoGoodsAction.GoodsInfoMineBex) mineBex.get(i)).getGoodsInfoList() != null && ((GoodsInfoGoodsAction.GoodsInfoMineBex) mineBex.get(i)).getGoodsInfoList().size() > 0) {

                    for (int j = 0; j < ((GoodsInfoGoodsAction.GoodsInfoMineBex) mineBex.get(i)).getGoodsInfoList().size(); j++) {

                        GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList tmpData = ((GoodsInfoGoodsAction.GoodsInfoMineBex) mineBex.get(i)).getGoodsInfoList().get(j);

                        if (tmpData != null) {

                            // These empty defaults mean MineBexPicItem never receives null for the
                            // image or the name.
                            String img = "";
                            String goodsName = "";

                            if (tmpData.getImgUrl() != null)
                                img = tmpData.getImgUrl();

                            if (tmpData.getGoodsName() != null)
                                goodsName = tmpData.getGoodsName().toString();

                            items.add(new MineBexPicItem(img, goodsName, null));
                        }
                    }
                }
            }
        }

        // The note title and content rows come after all goods rows.
        items.add(new GiftTitleItem(context.getResources().getString(R.string.goods_detail_go_gift_note_title), null));
        items.add(new GiftContentTextItem(null));

        // The rebuilt list replaces the shown rows.
        updateDataSet(items, false);
    }

    public void setMineBex(List mineBex) {
        this.mineBex = mineBex;
    }

}
