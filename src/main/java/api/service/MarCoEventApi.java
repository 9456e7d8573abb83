package api.service;

import com.dorviria.mobile.domain.data.model.marco.MarCoEventParam;

import ee0.y_2;

import alarm.ApiResult;

import kotlin.coroutines.Continuation;

public interface MarCoEventApi {
    /**
     * The annotation names no path; the caller passes User-Agent, X-Forwarded-For and url on each
     * call.
     */
    @ee0.o_2
    Object postMarCoEvent(@ee0.i_2("User-Agent") String userAgent, @ee0.i_2("X-Forwarded-For") String forwardedFor, @y_2 String url, @ee0.a_2 MarCoEventParam marCoEventParam, Continuation<? super ApiResult<String>> continuation);
}
