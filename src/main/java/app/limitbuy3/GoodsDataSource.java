package app.limitbuy3;

import com.dorviria.mobile.domain.data.model.common.GoodsResult;

import qb0.g_2;

import sa0.Continuation;

/**
 * Both fetchGoods and updateGoods take a Continuation, so they are suspending calls.
 */
public interface GoodsDataSource {
    Object fetchGoods(Continuation continuation);

    g_2 goodsFlow();

    Object updateGoods(GoodsResult goodsResult, Continuation continuation);
}
