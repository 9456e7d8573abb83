/*
 * Declares a goods source: suspending fetch and update of a GoodsResult, plus a Flow of goods.
 */
package app.limitbuy3;

import com.dorviria.mobile.domain.data.model.common.GoodsResult;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface GoodsDataSource {
    Object fetchGoods(Continuation continuation);

    Flow goodsFlow();

    Object updateGoods(GoodsResult goodsResult, Continuation continuation);
}
