/*
 * Retrofit text search written as a Kotlin suspend function. The trailing Continuation lets
 * Retrofit send the POST asynchronously and resume the caller with an ApiResult.
 */
package api;

import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult;

import alarm.ApiResult;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchApi {
    @POST("momoSearchCloud/moec/textSearch")
    Object textSearch(@Body SearchParam paramVO, Continuation<? super ApiResult<SearchResult>> continuation);

}
