/*
 * Posts to the chat gateway under the base URL: one call stops a chat with CloseXiaoiParams and
 * emits an untyped Object, the other checks the service with an empty-bodied POST.
 */
package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import com.dorviria.mobile.domain.data.model.xiaoi.CheckXiaoiResult;
import com.dorviria.mobile.domain.data.model.xiaoi.CloseXiaoiParams;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

public interface XiaoiApiService {

    @POST("gateway/openapi/web/chat/stop")
    Observable<Object> closeXiaoiConnect(@Body CloseXiaoiParams params);

    @POST("gateway/openapi/web/online/user/countByTimer")
    Observable<CheckXiaoiResult> checkXiaoiService();
}
