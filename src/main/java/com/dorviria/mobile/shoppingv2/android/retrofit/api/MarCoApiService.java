/*
 * Posts a MarCoEventParam body to a URL supplied on each call, which Retrofit resolves against the
 * base URL only when relative, and emits the reply as a String.
 */
package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import com.dorviria.mobile.domain.data.model.marco.MarCoEventParam;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Observable;

public interface MarCoApiService {
    @POST
    Observable<String> sendMarCoEvent(@Url String url, @Body MarCoEventParam params);
}
