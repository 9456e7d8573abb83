/*
 * Reports ad goods, keyed by a long id, being shown or clicked with a click type.
 */
package goodslist.ui;

import com.dorviria.mobile.domain.data.model.search.adplatform.ClickAdGoodsParams;

public interface AdGoodsClickListener {
    void onAdGoodsShown(long bloodId);
    void onAdGoodsClicked(long bloodId, ClickAdGoodsParams.ClickType clickType);
}
