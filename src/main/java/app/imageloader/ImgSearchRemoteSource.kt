package app.imageloader

import alarm.ApiResult
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchAzureParamsV2

/** The image search's server calls (ImageSearchService): goods of codes, and a picture's search on either endpoint. */
interface ImgSearchRemoteSource {

    suspend fun uploadImages(goodsCodes: List<String>): ApiResult<*>

    suspend fun searchImages(request: ImgSearchAzureParamsV2): ApiResult<*>

    suspend fun searchByImage(request: ImgSearchAzureParamsV2): ApiResult<*>
}
