/*
 * Declares a Retrofit suspend call that posts an app event as form-encoded fields; the
 * appInstanceId argument goes out under the ad_id field name.
 */
package api.service;

import alarm.ApiResult;
import kotlin.coroutines.Continuation;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppEventApi {

    /**
     * 上傳 app 事件
     */
    @FormUrlEncoded
    @POST("appEvent")
    Object postAppEvent(
        @Field("partner_id") String partnerId,
        @Field("event") String event,
        @Field("identifier") String identifier,
        @Field("os") String os,
        @Field("ad_id") String appInstanceId,
        Continuation<? super ApiResult<Object>> continuation
    );

}
