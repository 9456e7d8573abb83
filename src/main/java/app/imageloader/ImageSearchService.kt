/*
 * Sends image-search and goods-lookup requests through ApiRequests and reduces each outcome to an
 * ApiResult. The two image searches build the same multipart body, an image part plus four
 * plain-text bounding-box fields, and differ only in endpoint, mapper and error message. The goods
 * lookup wraps each code and sends it along with the session's customer number. Every public entry
 * point passes a Success through unchanged. It turns any other result into a new Error with a
 * fixed message, built by reportErrorAndCreateFailure.
 */
package app.imageloader

import alarm.ApiResult
import alarm.awaitWithMapper
import app.api.request.ApiRequests
import app.session.SessionManager
import app.text.AppFunctionState
import app.text.ValueTransformer
import com.galsaro.molog.MoLogEventHelper
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchAzureData
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchAzureParamsV2
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchAzureResultV2
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchGoodsParam
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchGoodsResult
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Image search service
 * 圖像搜尋服務
 */
class ImageSearchService : ImgSearchRemoteSource{
    override suspend fun searchImages(request: ImgSearchAzureParamsV2): ApiResult<*> {
        val file = request.image
        val requestBody = file.asRequestBody("image/*".toMediaType())
        val partimg = MultipartBody.Part.createFormData("image", file.name, requestBody)
        val media_type = "text/plain".toMediaType()
        // Each coordinate is sent as its toString text, so x = 12 becomes the plain-text body
        // "12"; the map keys are the field names the request carries.
        val otherimg = mapOf(
            "custom_bbox_x" to request.x.toString().toRequestBody(media_type),
            "custom_bbox_y" to request.y.toString().toRequestBody(media_type),
            "custom_bbox_w" to request.w.toString().toRequestBody(media_type),
            "custom_bbox_h" to request.h.toString().toRequestBody(media_type),
        )

        val result = binding(partimg,otherimg)

        // Any non-Success result is replaced by a new Error with this method's fixed message,
        // whatever error details it carried.
        return if(result is ApiResult.Success) {
            result
        } else {
            reportErrorAndCreateFailure("Image Search Error - Solnero")
        }
    }

    override suspend fun uploadImages(goodsCodes: List<String>): ApiResult<*> {

        // Each code string is wrapped one-to-one; an empty list is still sent as a request that
        // has no codes.
        val codeList = goodsCodes.map {
            ImgSearchGoodsParam.GoodsCode(it)
        }

        val result = fetchHotSaleGoods(codeList)

        return if(result is ApiResult.Success) {
            result
        } else {
            reportErrorAndCreateFailure("Image Search Error - Acme")
        }
    }

    override suspend fun searchByImage(request: ImgSearchAzureParamsV2): ApiResult<*> {
        val file = request.image
        val requestBody = file.asRequestBody("image/*".toMediaType())
        val partimg = MultipartBody.Part.createFormData("image", file.name, requestBody)
        val media_type = "text/plain".toMediaType()
        val otherimg = mapOf(
            "custom_bbox_x" to request.x.toString().toRequestBody(media_type),
            "custom_bbox_y" to request.y.toString().toRequestBody(media_type),
            "custom_bbox_w" to request.w.toString().toRequestBody(media_type),
            "custom_bbox_h" to request.h.toString().toRequestBody(media_type),
        )

        // Uses the same body as searchImages, but posts it through binding2 to a different request
        // and mapper.
        val result = binding2(partimg, otherimg)

        return if(result is ApiResult.Success) {
            result
        } else {
            reportErrorAndCreateFailure("Image Search Error - VisionSearch")
        }
    }

    fun reportErrorAndCreateFailure(message: String): ApiResult.Error {
        // The error is only logged when the "momoAws" switch reports true
        if (AppFunctionState.isFunctionDisabled("momoAws")) {
            MoLogEventHelper.apiError("imgSearch", message, "-", 0, "", 0L)
        }

        // The Error is returned whether or not the event was logged.
        return ApiResult.Error(message)
    }

    object HotSaleGoodsMapper : ValueTransformer<ImgSearchGoodsResult, List<GoodsInfoListResult>> {
        override fun transform(source: ImgSearchGoodsResult): List<GoodsInfoListResult> {
            // A missing goods list maps to an empty list, so the mapped value is never null.
            return source.hotSaleGoodsInfo ?: emptyList()
        }
    }

    object VisionResultMapper : ValueTransformer<ImgSearchAzureResultV2, ImgSearchAzureData?> {
        override fun transform(result: ImgSearchAzureResultV2): ImgSearchAzureData? {
            val mapper = ImgSearchAzureMapper()
            val domainSource = result.result ?: ImgSearchAzureResultV2.Result()
            return mapper.toDomain(domainSource)
        }
    }

    object AzureResultMapper : ValueTransformer<ImgSearchAzureResultV2, ImgSearchAzureData?> {
        override fun transform(result: ImgSearchAzureResultV2): ImgSearchAzureData? {
            val mapper = ImgSearchAzureMapper()
            val domainSource = result.result ?: ImgSearchAzureResultV2.Result()
            return mapper.toDomain(domainSource)
        }
    }

    suspend fun fetchHotSaleGoods(goodsList: List<ImgSearchGoodsParam.GoodsCode>): ApiResult<*> {
        // The customer number is read from SessionManager when the request is built, so it
        // reflects the session at the moment of this call.
        val result = ApiRequests.searchImageGoods(
            ImgSearchGoodsParam(
                SessionManager.getCustNo(),
                goodsList
            )
        ).awaitWithMapper(HotSaleGoodsMapper)
        return result
    }

    suspend fun binding(
        image: MultipartBody.Part,
        othimg: Map<String, RequestBody>

    ): ApiResult<*> {
        // VisionResultMapper is handed to awaitWithMapper, and searchImages checks the returned
        // ApiResult for Success.
        val result = ApiRequests.getImgSearchAzureResultV2(image, othimg)
            .awaitWithMapper(VisionResultMapper)
        return  result
    }

    suspend fun binding2(
        image: MultipartBody.Part,
        othimg: Map<String, RequestBody>
    ): ApiResult<*> {
        // Differs from binding only in calling getImgSearchResultV2 and mapping with
        // AzureResultMapper.
        val result = ApiRequests.getImgSearchResultV2(image, othimg)
            .awaitWithMapper(AzureResultMapper)
        return result
    }
}
