package app.goods4

import alarm.ApiResult
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoCommonResult
import com.dorviria.mobile.domain.data.model.homepage.KeyWordForCategoryResult
import com.dorviria.mobile.domain.data.model.marco.LinkIdResult
import com.dorviria.mobile.domain.data.model.marco.MarCoEventParam
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlResult
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandParam
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandResult
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsStatusParam
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsStatusResult
import com.dorviria.mobile.domain.data.model.v2.home.MainPageResult

/**
 * Goods requests as suspend functions; each resumes with the request's ApiResult (the result types
 * are those GoodsRepository's callbacks hand on).
 */
interface GoodsRemoteDataSource {

    suspend fun getGoodsInfo(param: GoodsInfoData): ApiResult<KeyWordForCategoryResult>

    suspend fun getInstantGoodsStatus(param: InstantGoodsStatusParam): ApiResult<InstantGoodsStatusResult>

    suspend fun getGoodsCodeInfo(goodsCode: String): ApiResult<LinkIdResult>

    suspend fun sendMarCoEvent(eventType: String, param: MarCoEventParam): Any?

    suspend fun getShortShareUrl(url: ShortShareUrlParam): ApiResult<ShortShareUrlResult>

    suspend fun getGoodsRecommendation(goodsCode: String): ApiResult<MainPageResult>

    suspend fun getGoodsData(param: GoodsDataParameter): ApiResult<GoodsListResult>

    suspend fun refreshGoodsInfo(goodsInfo: GoodsInfoData): ApiResult<GoodsInfoCommonResult>

    suspend fun getBrandInfo(goodsPgcode: String): Any?

    suspend fun addTrackBrand(param: AddTrackBrandParam): ApiResult<AddTrackBrandResult>
}
