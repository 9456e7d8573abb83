/*
 * Groups Retrofit POST calls for push notifications: fetching push history, marking messages as
 * read and counting them. Each method takes a request body object plus a Continuation, so Kotlin
 * callers invoke it as a suspend function and get back an ApiResult.
 */
package api.service;

import com.dorviria.mobile.domain.data.model.BaseResult;
import com.dorviria.mobile.domain.data.model.member.push.PushCountParams;
import com.dorviria.mobile.domain.data.model.member.push.PushCountResponse;
import com.dorviria.mobile.domain.data.model.member.push.PushHistory;
import com.dorviria.mobile.domain.data.model.member.push.PushInfoParams;
import com.dorviria.mobile.domain.data.model.member.push.UpdatePushStateParams;

import alarm.ApiResult;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The paths are relative, so each endpoint resolves against the base URL of whatever Retrofit
 * instance builds this interface.
 */
public interface PushApi {

    /**
     * 取得推播資訊
     */
    @POST("getPushInfoV2")
    Object getPushHistory(@Body PushInfoParams param, Continuation<? super ApiResult<PushHistory>> continuation);

    /**
     * 更新推播資訊已讀狀態
     */
    @POST("updatePushInfoReadStatus")
    Object updatePushReadStatus(@Body UpdatePushStateParams param, Continuation<? super ApiResult<BaseResult>> continuation);

    /**
     * 取得推播訊息數量
     */
    @POST("getPushCount")
    Object getPushCount(@Body PushCountParams param, Continuation<? super ApiResult<PushCountResponse>> continuation);

}
