/*
 * Declares Retrofit suspend endpoints for green member data. One reads member info, one saves
 * section order, and one sets the toast info. Each posts its body and resumes with an ApiResult of
 * the parsed model. DefaultImpls lets Java callers omit the map for getGreenMemberInfo.
 */
package api.service;

import com.dorviria.mobile.domain.data.model.member.CommonResult;
import com.dorviria.mobile.domain.data.model.member.GreenMemberResult;
import com.dorviria.mobile.domain.data.model.member.GreenMemberToastParams;
import com.dorviria.mobile.domain.data.model.member.GreenMemberToastResult;
import com.dorviria.mobile.domain.data.model.member.SectionOrderParam;

import java.util.HashMap;

import alarm.ApiResult;

import kotlin.coroutines.Continuation;

public interface GreenMemberApi {

    abstract class DefaultImpls {
        /**
         * If bit 0 of i is set, a new empty HashMap is posted; otherwise the given map, even null,
         * is forwarded. A non-null obj throws first.
         */
        public static Object getGreenMemberInfoDefault(GreenMemberApi greenMemberApi, HashMap hashMap, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGreenMemberInfo");
            }
            if ((i & 1) != 0) {
                hashMap = new HashMap<>();
            }
            return greenMemberApi.getGreenMemberInfo(hashMap, continuation);
        }
    }

    /**
     * The request body is an untyped string map, so its keys are up to the caller.
     */
    @retrofit2.http.POST("getGreenMemberInfo")
    Object getGreenMemberInfo(@retrofit2.http.Body HashMap<String, String> hashMap, Continuation<? super ApiResult<GreenMemberResult>> continuation);

    @retrofit2.http.POST("saveMemberSectionOrder")
    Object saveMemberSectionOrder(@retrofit2.http.Body SectionOrderParam sectionOrderParam, Continuation<? super ApiResult<CommonResult>> continuation);

    @retrofit2.http.POST("setGreenMemberInfo")
    Object setGreenMemberInfo(@retrofit2.http.Body GreenMemberToastParams greenMemberToastParams, Continuation<? super ApiResult<GreenMemberToastResult>> continuation);
}
