/*
 * Declares one Retrofit POST that sends AppUpdateParams as the request body and resumes the
 * calling coroutine with an ApiResult<AppUpdateResult>.
 */
package api.service;

import com.dorviria.mobile.domain.data.model.system.AppUpdateParams;
import com.dorviria.mobile.domain.data.model.system.AppUpdateResult;

import alarm.ApiResult;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppUpdateApi {

    /**
     * 檢查App更新
     */
    @POST("api/moecapp/api/system/checkAppVersionNewV2")
    Object checkAppVersion(@Body AppUpdateParams param, Continuation<? super ApiResult<AppUpdateResult>> continuation);

}
