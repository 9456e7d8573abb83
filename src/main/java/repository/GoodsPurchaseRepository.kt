/*
 * Fetches a goods item's purchase data from ShopApi by item code and turns the response into
 * PurchaseData by passing PurchaseDataMapper to mapResult.
 */
package repository

import alarm.ApiResult
import alarm.mapResult
import api.service.ShopApi
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5.GoodsDetailParams
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData

class GoodsPurchaseRepository(
    private val service: ShopApi
) {
    object PurchaseDataMapper {
        fun map(response: GoodsInfoResult): PurchaseData? {
            // A response without rtnGoodsData maps to null, so a successful call can still carry
            // no PurchaseData.
            return response.rtnGoodsData?.let {
                PurchaseData.Companion().create(it)
            }
        }
    }

    suspend fun fetchPurchaseData(itemCode: String): ApiResult<PurchaseData?> = service.getGoodsSpecSplitInfo(
        GoodsDetailParams.Data(goodsCode = itemCode)).mapResult(PurchaseDataMapper::map)
}
