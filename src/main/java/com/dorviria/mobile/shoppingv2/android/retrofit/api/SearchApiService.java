/*
 * Posts search requests to paths under the base URL: a SearchParam for text search returning
 * SearchResult, and a SearchKeywordParameter for keyword autocompletion.
 */
package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import com.dorviria.mobile.domain.data.model.search.SearchKeywordParameter;
import com.dorviria.mobile.domain.data.model.search.SearchKeywordsResult;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

public interface SearchApiService {

    @POST("momoSearchCloud/moec/textSearch")
    Observable<SearchResult> getSearchResult(@Body SearchParam searchParam);

    /**
     * Autocomplete uses its own parameter and result types, sharing nothing with text search but
     * the base URL.
     */
    @POST("momoSearchCloud/moec/autocompleteKeywordV3")
    Observable<SearchKeywordsResult> autocompleteKeyword(@Body SearchKeywordParameter searchKeywordParameter);
}
