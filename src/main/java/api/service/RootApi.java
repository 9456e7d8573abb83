/*
 * Posts a raw okhttp RequestBody to "/" and returns the full Retrofit Response, not an ApiResult.
 * Callers see the status and headers and own the ResponseBody.
 */
package api.service;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

public interface RootApi {
    @retrofit2.http.POST("/")
    Object post(@retrofit2.http.Body RequestBody body, Continuation<? super Response<ResponseBody>> continuation);
}
