/*
 * Declares a single Retrofit suspend call that posts a SearchKeywordParameter body to the
 * autocomplete endpoint and returns keyword suggestions as ApiResult<SearchKeywordsResult>.
 */
package api.service;

import com.dorviria.mobile.domain.data.model.search.SearchKeywordParameter;
import com.dorviria.mobile.domain.data.model.search.SearchKeywordsResult;

import alarm.ApiResult;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchKeywordApi {

    /**
     * 聯想關鍵字
     */
    @POST("momoSearchCloud/moec/autocompleteKeywordV3")
    Object autocompleteKeyword(@Body SearchKeywordParameter param, Continuation<? super ApiResult<SearchKeywordsResult>> continuation);

}
