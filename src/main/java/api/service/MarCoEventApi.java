/*
 * Posts a MarCoEventParam to a URL chosen per call through @Url, so the base path is not used. The
 * User-Agent and X-Forwarded-For headers are also set per call, and the reply is read as a String.
 */
package api.service;

import com.dorviria.mobile.domain.data.model.marco.MarCoEventParam;

import retrofit2.http.Url;

import alarm.ApiResult;

import kotlin.coroutines.Continuation;

public interface MarCoEventApi {
    @retrofit2.http.POST
    Object postMarCoEvent(@retrofit2.http.Header("User-Agent") String userAgent, @retrofit2.http.Header("X-Forwarded-For") String forwardedFor, @Url String url, @retrofit2.http.Body MarCoEventParam marCoEventParam, Continuation<? super ApiResult<String>> continuation);
}
