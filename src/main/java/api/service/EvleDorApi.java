/*
 * Declares one Retrofit suspend endpoint. It posts an EvleDorFunctionSwitchParam to
 * getFunctionSwitchV2 and resumes with an ApiResult holding the switch result.
 */
package api.service;

import com.dorviria.mobile.domain.data.model.evledor.functionswitch.EvleDorFunctionSwitchParam;
import com.dorviria.mobile.domain.data.model.evledor.functionswitch.EvleDorFunctionSwitchResult;

import alarm.ApiResult;

import kotlin.coroutines.Continuation;

public interface EvleDorApi {
    @retrofit2.http.POST("getFunctionSwitchV2")
    Object getFunctionSwitch(@retrofit2.http.Body EvleDorFunctionSwitchParam evleDorFunctionSwitchParam, Continuation<? super ApiResult<EvleDorFunctionSwitchResult>> continuation);
}
