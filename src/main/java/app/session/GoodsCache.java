/*
 * Forwards a goods result to the GoodsSyncRepository through publishGoods; a null argument throws
 * before the repository is obtained.
 */
package app.session;

import app.limitbuy3.GoodsSyncRepository;
import com.dorviria.mobile.domain.data.model.common.GoodsResult;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsCache {
    public static final GoodsCache INSTANCE = new GoodsCache();

    public static final void saveGoods(GoodsResult goodsResult) {
        Intrinsics.checkNotNullParameter(goodsResult, "goodsResult");
        GoodsSyncRepository repository = GoodsSyncRepository.obtain();
        repository.publishGoods(goodsResult);
    }
}
