/*
 * Declares POST endpoints under zenrarel/ for ask tabs, type tabs, total counts, search and record
 * lists, record details, notice messages, message sending, ask types and a token call. Each method
 * sends one params object as the request body and returns an RxJava 3 Observable. Several
 * endpoints share parameter or result classes, so changing one of those classes changes several
 * requests or responses at once.
 */
package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import com.dorviria.mobile.domain.data.model.zenrarel.AskRecordListResult;
import com.dorviria.mobile.domain.data.model.zenrarel.AskTabResult;
import com.dorviria.mobile.domain.data.model.zenrarel.AskTypeResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordDetailResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RtnData;
import com.dorviria.mobile.domain.data.model.zenrarel.SearchKeyRecordListResult;
import com.dorviria.mobile.domain.data.model.zenrarel.SendMsgResult;
import com.dorviria.mobile.domain.data.model.zenrarel.TotalCountResult;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskNoticeMsgParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskRecordDetailParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskSearchKeyParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskSendMsgParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTabParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTokenCommonParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTokenTypeParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTypeParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTypeTabParams;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

public interface AwsApiService {
    @POST("zenrarel/getAskTab")
    Observable<AskTabResult> getAskTab(@Body AskTabParams parm);

    /**
     * Returns the same AskTabResult as getAskTab but takes AskTypeTabParams.
     */
    @POST("zenrarel/getAskTypeTab")
    Observable<AskTabResult> getAskTypeTab(@Body AskTypeTabParams parm);

    /**
     * Shares AskTabParams with getAskTab, so any field added to that class is posted to both
     * endpoints.
     */
    @POST("zenrarel/getAskTotalCount")
    Observable<TotalCountResult> getAskTotalCount(@Body AskTabParams parm);

    @POST("zenrarel/getAskSearchRecordList")
    Observable<SearchKeyRecordListResult> getAskSearchRecordList(@Body AskSearchKeyParams parm);

    @POST("zenrarel/sendMsg")
    Observable<SendMsgResult> sendMsg(@Body AskSendMsgParams parm);

    /**
     * Takes AskTokenTypeParams, not the record-detail params used by getAskRecordDetail.
     */
    @POST("zenrarel/getAskRecordList")
    Observable<AskRecordListResult> getAskRecordList(@Body AskTokenTypeParams parm);

    @POST("zenrarel/sendAskType")
    Observable<AskTypeResult> sendAskType(@Body AskTypeParams parm);

    /**
     * getNoticeMsg and getAskRecordDetail both return RecordDetailResult, but each takes its own
     * params class.
     */
    @POST("zenrarel/getNoticeMsg")
    Observable<RecordDetailResult> getNoticeMsg(@Body AskNoticeMsgParams parm);

    @POST("zenrarel/getAskRecordDetail")
    Observable<RecordDetailResult> getAskRecordDetail(@Body AskRecordDetailParams parm);

    /**
     * The method name getTokenB differs from the path's getAskTokenB. The result type is RtnData,
     * not a class ending in Result.
     */
    @POST("zenrarel/getAskTokenB")
    Observable<RtnData> getTokenB(@Body AskTokenCommonParams parm);
}
