package app.search4

import alarm.ApiResult
import com.dorviria.mobile.domain.data.model.search.KeywordResult
import com.dorviria.mobile.domain.data.model.search.ResultList
import com.dorviria.mobile.domain.data.model.search.adplatform.AdDataParam
import com.dorviria.mobile.domain.data.model.search.adplatform.ClickAdGoodsResult
import com.dorviria.mobile.domain.data.model.search.adplatform.ExposureAdGoodsResult
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchResult
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandParam
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandResult
import kotlinx.coroutines.flow.Flow

/**
 * Search data: product, marketing and five-hour address searches, share links, ad reports, brand
 * tracking, and the keyword history (local) and keyword suggestions (remote).
 */
interface SearchRepository {

    /** Deletes the stored keyword history entry for [token]. */
    suspend fun clearKeywordHistory(token: String)

    suspend fun searchProducts(searchGoodsParameter: SearchParam): ApiResult<SearchResult>

    /** The short share link for the parameters. */
    suspend fun getShortShareUrl(parameter: ShortShareUrlParam): ApiResult<String>

    suspend fun searchMarketing(searchGoodsParameter: SearchParam): ApiResult<SearchResult>

    suspend fun searchAddress(parameter: GalveRiaSearchParam): ApiResult<GalveRiaSearchResult>

    /** Reports a tap on an ad goods, with where it came from and the activity code. */
    suspend fun reportAdClick(adViewData: AdDataParam, clickFromType: String, activityCode: String): ApiResult<ClickAdGoodsResult>

    /** Deletes one stored keyword. */
    suspend fun removeSearchKeyword(token: String)

    /** Keyword suggestions for [token], at most [page] of them. */
    suspend fun fetchSearchKeywords(token: String, page: String): ApiResult<List<ResultList>>

    /** Keyword suggestions for [token] within the category [cateCode] (a category-limited search). */
    suspend fun fetchLimitSuggestions(token: String, cateCode: String): ApiResult<List<ResultList>>

    /** Stores a searched keyword in the history. */
    suspend fun saveKeyword(search: KeywordResult)

    suspend fun fetchHotKeywords(pageSize: String): ApiResult<List<KeywordResult>>

    /** The stored keywords of the given hour, updated as the store changes. */
    fun observeKeywords(hour: String): Flow<List<KeywordResult>>

    /** Reports that an ad goods was shown, with where it was shown. */
    suspend fun reportAdExposure(adViewData: AdDataParam, entranceFrom: String): ApiResult<ExposureAdGoodsResult>

    suspend fun trackBrand(parameter: AddTrackBrandParam): ApiResult<AddTrackBrandResult>
}
