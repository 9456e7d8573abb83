package api;

import com.dorviria.mobile.domain.data.model.system.AppUpdateParams;
import com.dorviria.mobile.domain.data.model.system.AppUpdateResult;
import com.dorviria.mobile.domain.data.model.system.CheckAppFunctionParams;
import com.dorviria.mobile.domain.data.model.system.CheckAppFunctionResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * note：  系統相關
 */
public interface SystemApi {

    /**
     * 系統更新檢查
     */
    @POST("api/moecapp/api/system/checkAppVersionNewV2")
    io.reactivex.rxjava3.core.Observable<AppUpdateResult> checkAppVersion(@Body AppUpdateParams params);

    /**
     * 取得功能控制開關
     */
    @POST("api/moec/system/checkAppFunction.moec")
    io.reactivex.rxjava3.core.Observable<CheckAppFunctionResult> checkAppFunction(@Body CheckAppFunctionParams params);
}
