/*
 * Wraps two sale-count requests that take the same list of goods codes and turn the response's
 * per-key map into app models, returning an empty map when the call fails or the map is absent.
 */
package app.sync

import alarm.ApiResult
import api.service.GoodsCommentApi
import com.dorviria.mobile.domain.data.model.goods.FastDeliverySaleCounts
import com.dorviria.mobile.domain.data.model.goods.GoodsSaleCountParam
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo

class GoodsSaleCounts(private val awsCommentService: GoodsCommentApi) {

    suspend fun fetchSaleInfo(list: List<String>): Map<String, FastDeliverySaleCounts> {
        val response = awsCommentService.getGoodsSaleCountsV2(GoodsSaleCountParam(list))
        if (response is ApiResult.Success) {
            // Keys come from the response, not the input list, and the single response-level
            // saleCountColor is copied into every entry.
            return response.data.saleInfo?.mapValues { (_, saleInfo) ->
                FastDeliverySaleCounts(
                    rating = saleInfo.rating,
                    ratingTimes = saleInfo.ratingTimes,
                    saleCount = saleInfo.saleCount,
                    saleCountColor = response.data.saleCountColor
                )
            } ?: emptyMap()
        } else {
            // Failure is not reported to the caller, so it looks the same as a reply with no data.
            return emptyMap()
        }
    }

    suspend fun fetchSaleCount(list: List<String>): Map<String, TotalSalesInfo> {
        val response = awsCommentService.getGoodsSaleCounts(GoodsSaleCountParam(list))
        if (response is ApiResult.Success) {
            // Each raw count becomes the text, and all entries share one colour.
            return response.data.saleCount?.mapValues { (_, saleCount) ->
                TotalSalesInfo(
                    text = saleCount,
                    textColor = response.data.saleCountColor
                )
            } ?: emptyMap()
        } else {
            return emptyMap()
        }
    }
}
