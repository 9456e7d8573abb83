/*
 * Declares four Retrofit POST calls under "zenrarel/". For each call, Retrofit builds an
 * implementation that sends the params object as the request body. It then emits the decoded
 * result through an RxJava 3 Observable. Each call takes its own params type, so a caller must
 * build the matching model for each call.
 */
package api;

import com.dorviria.mobile.domain.data.model.zenrarel.AskRecordListResult;
import com.dorviria.mobile.domain.data.model.zenrarel.AskTabResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RtnData;
import com.dorviria.mobile.domain.data.model.zenrarel.SearchKeyRecordListResult;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskSearchKeyParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTabParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTokenCommonParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTokenTypeParams;

import retrofit2.http.POST;

/**
 * Each string is "zenrarel/" followed by the method's own name. Renaming a method therefore leaves
 * its string unchanged.
 */
public interface ZenraRelApi {
    /**
     * Only this call takes AskTabParams as its body.
     */
    @POST("zenrarel/getAskTab")
    io.reactivex.rxjava3.core.Observable<AskTabResult> getAskTab(@retrofit2.http.Body AskTabParams params);

    /**
     * This takes AskTokenTypeParams, not AskTokenCommonParams, so one params object cannot serve
     * both this call and getAskTokenB.
     */
    @POST("zenrarel/getAskRecordList")
    io.reactivex.rxjava3.core.Observable<AskRecordListResult> getAskRecordList(@retrofit2.http.Body AskTokenTypeParams params);

    /**
     * Unlike the other three calls, this returns RtnData rather than a type named as a Result.
     */
    @POST("zenrarel/getAskTokenB")
    io.reactivex.rxjava3.core.Observable<RtnData> getAskTokenB(@retrofit2.http.Body AskTokenCommonParams params);

    /**
     * The body is AskSearchKeyParams and the result is SearchKeyRecordListResult, which differs
     * from getAskRecordList's result.
     */
    @POST("zenrarel/getAskSearchRecordList")
    io.reactivex.rxjava3.core.Observable<SearchKeyRecordListResult> getAskSearchRecordList(@retrofit2.http.Body AskSearchKeyParams params);
}
