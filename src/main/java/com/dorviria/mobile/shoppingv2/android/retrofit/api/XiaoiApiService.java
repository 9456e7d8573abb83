package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import com.dorviria.mobile.domain.data.model.xiaoi.CheckXiaoiResult;
import com.dorviria.mobile.domain.data.model.xiaoi.CloseXiaoiParams;

import retrofit2.http.Body;
import retrofit2.http.POST;

import wq.l_2;

public interface XiaoiApiService {

    /**
     * The result is typed as Object, so the converter decides its shape and callers must cast.
     */
    @POST("gateway/openapi/web/chat/stop")
    l_2<Object> closeXiaoiConnect(@Body CloseXiaoiParams params);

    @POST("gateway/openapi/web/online/user/countByTimer")
    l_2<CheckXiaoiResult> checkXiaoiService();
}
