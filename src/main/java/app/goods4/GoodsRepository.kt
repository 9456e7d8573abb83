package app.goods4

import alarm.ApiResult
import alarm.CoroutineAwaits
import app.api.request.ApiRequests
import app.session.SessionManager
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.goods.GoodsListParameter
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult
import com.dorviria.mobile.domain.data.model.goods.PromoDataParameter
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
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 商品相關 API 請求對應 Repository (the Kotlin copy of the decompiled GoodsRepository.java): each request
 * suspends until its callback resumes it; cancelling disposes the subscription.
 */
class GoodsRepository : GoodsRemoteDataSource {

    override suspend fun getGoodsInfo(param: GoodsInfoData): ApiResult<KeyWordForCategoryResult> =
        suspendCancellableCoroutine { continuation ->
            val callback = ApiRequests.getGoodsInfoCached(param).subscribeWith(KeyWordCallback(continuation))
            continuation.invokeOnCancellation { KeyWordOnCancel(callback).invoke(it) }
        }

    override suspend fun getInstantGoodsStatus(param: InstantGoodsStatusParam): ApiResult<InstantGoodsStatusResult> =
        suspendCoroutineUninterceptedOrReturn { CoroutineAwaits.awaitResult(ApiRequests.getInstantGoodsStatus(param), it) }

    /** The outcome depends only on LinkIdCallback checking the result's success flag, not its result code. */
    override suspend fun getGoodsCodeInfo(goodsCode: String): ApiResult<LinkIdResult> =
        suspendCancellableCoroutine { continuation ->
            val callback = ApiRequests.getMarCoLinkId(goodsCode).subscribeWith(LinkIdCallback(continuation))
            continuation.invokeOnCancellation { LinkIdOnCancel(callback).invoke(it) }
        }

    /** No result is handed on: the call ends with Unit once the event is sent or has failed. */
    override suspend fun sendMarCoEvent(eventType: String, param: MarCoEventParam): Any? =
        suspendCancellableCoroutine { continuation ->
            val disposable = ApiRequests.sendMarCoEvent(eventType, param)
                .subscribe({ continuation.resume(Unit) }, { continuation.resume(Unit) })
            continuation.invokeOnCancellation { MarCoEventOnCancel(disposable).invoke(it) }
        }

    override suspend fun getShortShareUrl(url: ShortShareUrlParam): ApiResult<ShortShareUrlResult> =
        suspendCoroutineUninterceptedOrReturn { CoroutineAwaits.awaitResult(ApiRequests.getShortShareUrl(url), it) }

    /** Sends the goods code with the current SessionManager.getCustNo(), read at each call. */
    override suspend fun getGoodsRecommendation(goodsCode: String): ApiResult<MainPageResult> =
        suspendCancellableCoroutine { continuation ->
            val callback = ApiRequests.getPromoData(
                PromoDataParameter(data = PromoDataParameter.Data(SessionManager.getCustNo(), goodsCode))
            ).subscribeWith(MainPageCallback(continuation))
            continuation.invokeOnCancellation { MainPageOnCancel(callback).invoke(it) }
        }

    /** goodsDataParam is wrapped unchanged, with the same fixed null, 1, null shape as the promo request. */
    override suspend fun getGoodsData(param: GoodsDataParameter): ApiResult<GoodsListResult> =
        suspendCancellableCoroutine { continuation ->
            val callback = ApiRequests.getGoodsList(GoodsListParameter(data = param))
                .subscribeWith(GoodsListCallback(continuation))
            continuation.invokeOnCancellation { GoodsListOnCancel(callback).invoke(it) }
        }

    override suspend fun refreshGoodsInfo(goodsInfo: GoodsInfoData): ApiResult<GoodsInfoCommonResult> =
        suspendCoroutineUninterceptedOrReturn { CoroutineAwaits.awaitResult(ApiRequests.getGoodsInfoRecommend(goodsInfo), it) }

    /**
     * The Java copy's request (ApiRequestsUnbound.queryDeviceBinding) is out of the build (its device service has no
     * interface in the tree); as there, no result is handed on and the call waits until it is cancelled.
     */
    override suspend fun getBrandInfo(goodsPgcode: String): Any? =
        suspendCancellableCoroutine { }

    /** ApiResult.Success only when the success flag is true and the code is "200"; anything else a Failure. */
    override suspend fun addTrackBrand(param: AddTrackBrandParam): ApiResult<AddTrackBrandResult> =
        suspendCancellableCoroutine { continuation ->
            val callback = ApiRequests.addTrackBrand(param).subscribeWith(AddTrackBrandCallback(continuation))
            continuation.invokeOnCancellation { AddTrackBrandOnCancel(callback).invoke(it) }
        }
}
