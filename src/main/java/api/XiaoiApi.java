/*
 * Retrofit POST calls. One sends no body and fetches an online-user count; the other sends close
 * parameters to stop a chat and leaves its response untyped as Object.
 */
package api;

import com.dorviria.mobile.domain.data.model.xiaoi.CheckXiaoiResult;
import com.dorviria.mobile.domain.data.model.xiaoi.CloseXiaoiParams;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface XiaoiApi {
    @POST("gateway/openapi/web/online/user/countByTimer")
    Observable<CheckXiaoiResult> getOnlineUserCount();

    @POST("gateway/openapi/web/chat/stop")
    Observable<Object> stopChat(@Body CloseXiaoiParams param);
}
