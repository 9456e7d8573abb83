/*
 * Implements the search repository by sending each operation either to a local message store,
 * which holds keyword history, or to a remote service for products, suggestions, hot keywords,
 * ads, share links and brand tracking. The two suggestion calls share state through
 * cacheDataHolder.groupNo: each request sends the current value, and mapping the reply overwrites
 * it, so every request carries the group number from the previous reply. Small nested extractor
 * types reshape remote replies through map or await. The local history is exposed as a Flow that
 * turns stored Search rows into KeywordResult lists.
 */
package app.search4

import api.SearchApi
import app.core.GroupInfo
import com.dorviria.mobile.domain.data.model.search.HotKeywordListParameter
import com.dorviria.mobile.domain.data.model.search.HotKeywordListResult
import com.dorviria.mobile.domain.data.model.search.KeywordResult
import com.dorviria.mobile.domain.data.model.search.ResultList
import com.dorviria.mobile.domain.data.model.search.SearchKeywordParameter
import com.dorviria.mobile.domain.data.model.search.SearchKeywordsResult
import com.dorviria.mobile.domain.data.model.search.adplatform.AdDataParam
import com.dorviria.mobile.domain.data.model.search.adplatform.ClickAdGoodsResult
import com.dorviria.mobile.domain.data.model.search.adplatform.ExposureAdGoodsResult
import com.dorviria.mobile.domain.data.model.search.adplatform.ClickAdGoodsParams
import com.dorviria.mobile.domain.data.model.search.adplatform.ExposureAdGoodsParams
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlResult
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import localdata.hourly.MessageDataSource
import app.model2.Search
import alarm.ApiResult
import network.await
import network.awaitResult
import alarm.mapResult as map
import app.api.request.ApiRequests
import app.net.ApiServices
import api.service.GoodsApi
import api.service.SearchAndAdApi
import api.service.SearchKeywordApi
import app.session.SessionManager
import app.text.ValueTransformer

class SearchRepositoryImpl(
    private val appCloudService: GoodsApi,
    private val localDataSource: MessageDataSource,
    private val searchApiService: SearchApi,
    private val searchCloudApiServiceV2: SearchKeywordApi,
    private val moecApiService: SearchAndAdApi,
    private val cacheDataHolder: GroupInfo) : SearchRepository {
    /**
     * Clears history through deleteMessageByKey with the token, whereas removeSearchKeyword below
     * goes through deleteMessage.
     */
    override suspend fun clearKeywordHistory(token: String) {
        localDataSource.deleteMessageByKey(token)
    }

    override suspend fun searchProducts(searchGoodsParameter: SearchParam) =
        searchApiService.textSearch(searchGoodsParameter)

    /**
     * await applies ShortShareUrlExtractor, which turns the reply object into the plain String
     * this method returns.
     */
    override suspend fun getShortShareUrl(parameter: ShortShareUrlParam) =
        ApiRequests.getShortShareUrl(parameter).await(ShortShareUrlExtractor)

    override suspend fun searchMarketing(searchGoodsParameter: SearchParam) =
        moecApiService.getSearchPromoGoods(searchGoodsParameter)

    /**
     * The service is looked up from ApiServices at call time instead of using one of the injected
     * services.
     */
    override suspend fun searchAddress(parameter: GalveRiaSearchParam) =
        ApiServices.moecAppService().searchGalveRiaAddress(parameter).awaitResult()

    /**
     * Copies the ad's identifying fields into a click payload; eventTime is the time of this call,
     * clickFromType becomes displayType, activityCode becomes clickType, and the customer number
     * is read from SessionManager when the call is made.
     */
    override suspend fun reportAdClick(
        adViewData: AdDataParam,
        clickFromType: String,
        activityCode: String
    ): ApiResult<ClickAdGoodsResult> {
        return moecApiService.clickAdGoods(
            ClickAdGoodsParams(
                adType = adViewData.adType,
                goodsCode = adViewData.goodsCode,
                searchKeyWord = adViewData.searchKeyWord,
                adKeyword = adViewData.adKeyword,
                adOrderNo = adViewData.adOrderNo,
                eventTime = System.currentTimeMillis(),
                displayType = clickFromType,
                curPageNum = adViewData.curPageNum,
                sortingId = adViewData.sortingId,
                custNo = SessionManager.getCustNo(),
                clickType = activityCode
            )
        )
    }

    override suspend fun removeSearchKeyword(token: String) {
        localDataSource.deleteMessage(token)
    }

    /**
     * Sends the keyword with the cached group number; the extractor then replaces that number with
     * the one in the reply, so calls that overlap or run out of order change which number the next
     * request sends.
     */
    override suspend fun fetchSearchKeywords(
        token: String,
        page: String
    ): ApiResult<List<ResultList>> {
        return searchCloudApiServiceV2.autocompleteKeyword(
            SearchKeywordParameter(
                keyword = token,
                groupNo = cacheDataHolder.groupNo
            )
        ).map(ResultListExtractor(this)::extractResultList)
    }
    /**
     * Differs from fetchSearchKeywords only by also sending cateCode as originalCateCode; it reads
     * and updates the same shared group number.
     */
    override suspend fun fetchLimitSuggestions(token: String, cateCode: String): ApiResult<List<ResultList>> {
        return searchCloudApiServiceV2.autocompleteKeyword(
            SearchKeywordParameter(
                keyword = token,
                originalCateCode = cateCode,
                groupNo = cacheDataHolder.groupNo
            )
        ).map(ResultListExtractor(this)::extractResultList)
    }

    /**
     * Holds the repository so that mapping a reply can write back to its cacheDataHolder; a new
     * instance is made for each request.
     */
    class ResultListExtractor(private val host: SearchRepositoryImpl) {
        // Keeps the returned group number for the next keyword request
        fun extractResultList(container: SearchKeywordsResult): List<ResultList> {
            // A reply without a group number resets the cache to an empty string instead of
            // keeping the old value, e.g. cached "A" plus a null reply leaves "".
            host.cacheDataHolder.groupNo = container.groupNo.orEmpty()
            // A missing result list becomes an empty list, so callers never receive null.
            return container.resultList.orEmpty()
        }
    }

    object ShortShareUrlExtractor : ValueTransformer<ShortShareUrlResult, String> {
        override fun transform(source: ShortShareUrlResult) = source.shareUrl.toString()
    }

    override suspend fun saveKeyword(search: KeywordResult) {
        // The row is written with a null first field and the current date, taking name, count and
        // hour from the keyword.
        localDataSource.insertMessage(
            Search(null, search.name, search.count, java.util.Date(), search.hour)
        )
    }

    /**
     * The first request argument is always 12; only the second comes from the caller, and a
     * missing keyword list maps to an empty list.
     */
    override suspend fun fetchHotKeywords(pageSize: String): ApiResult<List<KeywordResult>> =
        appCloudService.getHotKeywordList(
            HotKeywordListParameter(
                12,
                pageSize
            )
        ).map(HotKeywordExtractor::extractKeywords)

    object HotKeywordExtractor {
        fun extractKeywords(source: HotKeywordListResult) = source.keyword.orEmpty()
    }

    /**
     * Nothing is read until the returned flow is collected.
     */
    override fun observeKeywords(hour: String): Flow<List<KeywordResult>> =
        KeywordResultFlow(localDataSource.observeMessages(hour))

    class KeywordResultFlow(private val source: Flow<List<Search>>) : Flow<List<KeywordResult>> {
        // Each collection collects the source once, with every emission passing through
        // KeywordMappingCollector.
        override suspend fun collect(collector: FlowCollector<List<KeywordResult>>) {
            source.collect(KeywordMappingCollector(collector))
        }

        class KeywordMappingCollector(
            private val collector: FlowCollector<List<KeywordResult>>) : FlowCollector<List<Search>> {
            /**
             * Maps each stored list one-to-one into KeywordResult values holding name, count and
             * hour; the stored date and the first field are not carried over.
             */
            override suspend fun emit(value: List<Search>) {
                collector.emit(
                    value.map { KeywordResult(name = it.name, count = it.count, hour = it.hour) }
                )
            }
        }
    }

    /**
     * Builds the same payload as reportAdClick but with no clickType; entranceFrom becomes
     * displayType.
     */
    override suspend fun reportAdExposure(adViewData: AdDataParam, entranceFrom: String): ApiResult<ExposureAdGoodsResult> {
        return moecApiService.exposeAdGoods(
            ExposureAdGoodsParams(
                adType = adViewData.adType,
                goodsCode = adViewData.goodsCode,
                searchKeyWord = adViewData.searchKeyWord,
                adKeyword = adViewData.adKeyword,
                adOrderNo = adViewData.adOrderNo,
                eventTime = System.currentTimeMillis(),
                displayType = entranceFrom,
                curPageNum = adViewData.curPageNum,
                sortingId = adViewData.sortingId,
                custNo = SessionManager.getCustNo()
            )
        )
    }

    /**
     * Goes through ApiRequests and awaitResult rather than through one of the injected services.
     */
    override suspend fun trackBrand(parameter: AddTrackBrandParam) =
        ApiRequests.addTrackBrand(parameter).awaitResult()
}
