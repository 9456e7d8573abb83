/*
 * Wraps the shop and account service calls behind the VideoRepository interface and turns their
 * raw responses into the models the video screens use. Video tabs, like toggles, goods purchase
 * data and video pages come from ShopApi, and short share links come from AccountServiceApi. Each
 * response is converted through mapResult by a small private mapper object. The mappers replace
 * null fields with empty lists, zero or null, so callers do not have to handle missing response
 * parts. The repository keeps no state between calls, so its methods can be called in any order.
 */
package app.goods.video2

import alarm.ApiResult
import alarm.mapResult
import api.service.AccountServiceApi
import api.service.ShopApi
import app.goods.video4.ActivityVideoContent
import app.goods.video4.GoodsVideoContent
import app.goods.video4.GoodsVideosResult2
import com.dorviria.mobile.domain.data.model.BaseResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5.GoodsDetailParams
import com.dorviria.mobile.domain.data.model.goods.video.ActivityOfVideo
import com.dorviria.mobile.domain.data.model.goods.video.GoodsOfVideo
import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideoLikeParameter
import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideoTab
import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideoTabsResult
import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideoType
import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideosParameter
import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideosResult
import com.dorviria.mobile.domain.data.model.share.v2.ShareType
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlResult
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData

/**
 * Holds only the two injected services, so every method makes a fresh network call and nothing is
 * cached.
 */
class GoodsVideoRepository constructor(
    private val moecAppApiService: ShopApi,
    private val mappApiService: AccountServiceApi,
) : VideoRepository {

    override suspend fun fetchVideos(): ApiResult<List<GoodsVideoTab>> {
        return moecAppApiService.getVideoTabs()
            .mapResult {
                VideoTabsMapper.toVideoTabs(it)
            }
    }

    override suspend fun fetchVideoUrl(
        type: GoodsVideoType,
        id: String,
        code: String,
    ): ApiResult<ShortShareUrlResult> {
        // The when has no else branch, so it must name every GoodsVideoType case; a new video type
        // will not compile until it gets a share type here.
        val srcType = when (type) {
            GoodsOfVideo -> ShareType.GoodsOfVideo.value
            ActivityOfVideo -> ShareType.ActivityOfVideo.value
        }
        return mappApiService.getShortShareUrl(
            ShortShareUrlParam(
                data = ShortShareUrlParam.ShortShareUrlRequestData(
                    type = srcType,
                    content = id,
                    videoTabCode = code
                )
            )
        )
    }

    override suspend fun updateVideoStatus(
        type: GoodsVideoType,
        id: String,
        isLike: Boolean,
    ): ApiResult<Unit> {
        // The response body is dropped by BaseResultConsumer, so a successful call gives Unit and
        // callers learn only success or failure.
        return moecAppApiService.setVideoLikeInfo(
            GoodsVideoLikeParameter(type = type, value = id, isLike = isLike)
        ).mapResult(BaseResultConsumer::consume)
    }

    override suspend fun fetchVideoById(id: String): ApiResult<PurchaseData?> {
        // The video id is sent as the goods code, and the result is null when the response has no
        // rtnGoodsData.
        return moecAppApiService
            .getGoodsSpecSplitInfo(
                GoodsDetailParams.Data(goodsCode = id)
            ).mapResult(PurchaseDataMapper::toPurchaseData)
    }

    override suspend fun reportVideoEvent(
        eventParam: String?,
        eventPage: Int,
        type: String,
        action: String,
    ): ApiResult<GoodsVideosResult2> {
        // Requests one page of the video list; a null eventParam is sent as an empty string, and
        // the page comes back as GoodsVideosResult2.
        return moecAppApiService
            .getVideoList(
                GoodsVideosParameter(eventParam ?: "", type, action, eventPage)
            ).mapResult(GoodsVideosPageMapper::toGoodsVideosPage)
    }

}

private object GoodsVideosPageMapper {
    fun toGoodsVideosPage(input: GoodsVideosResult): GoodsVideosResult2 {
        // Each item is wrapped by its type, goods or activity, and the second argument is always
        // false for freshly loaded items.
        val itemList = input.itemList
            ?.map { value ->
                when (value.type) {
                    GoodsOfVideo ->
                        GoodsVideoContent(value, false)

                    ActivityOfVideo ->
                        ActivityVideoContent(value, false)
                }
            }

        // A missing totalPage or totalCount becomes 0, and a missing item list or warning message
        // becomes empty.
        return GoodsVideosResult2(
            input.totalPage ?: 0,
            input.totalCount ?: 0,
            itemList.orEmpty(),
            input.warningMsg.orEmpty(),
        )
    }
}

private object VideoTabsMapper {

    fun toVideoTabs(input: GoodsVideoTabsResult): List<GoodsVideoTab> {
        // A response without tabs yields an empty list instead of an error.
        return input.tabs.orEmpty()
    }
}

private object PurchaseDataMapper {
    fun toPurchaseData(input: GoodsInfoResult): PurchaseData? {
        return input.rtnGoodsData?.let { purchaseGoodsData ->
            PurchaseData.from(purchaseGoodsData)
        }
    }
}

private object BaseResultConsumer {
    fun consume(input: BaseResult) {
        // ignore
    }
}
