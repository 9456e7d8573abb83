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

import reactive.ResultStream;

/**
 * Paths are relative to this interface's base URL, with no leading slash.
 */
public interface AwsApiService {
    /**
     * getAskTypeTab decodes into the same AskTabResult, but its request type is different.
     */
    @POST("zenrarel/getAskTab")
    ResultStream<AskTabResult> getAskTab(@Body AskTabParams parm);

    @POST("zenrarel/getAskTypeTab")
    ResultStream<AskTabResult> getAskTypeTab(@Body AskTypeTabParams parm);

    /**
     * Takes the same AskTabParams as getAskTab, so a change to that type affects both calls.
     */
    @POST("zenrarel/getAskTotalCount")
    ResultStream<TotalCountResult> getAskTotalCount(@Body AskTabParams parm);

    @POST("zenrarel/getAskSearchRecordList")
    ResultStream<SearchKeyRecordListResult> getAskSearchRecordList(@Body AskSearchKeyParams parm);

    @POST("zenrarel/sendMsg")
    ResultStream<SendMsgResult> sendMsg(@Body AskSendMsgParams parm);

    @POST("zenrarel/getAskRecordList")
    ResultStream<AskRecordListResult> getAskRecordList(@Body AskTokenTypeParams parm);

    @POST("zenrarel/sendAskType")
    ResultStream<AskTypeResult> sendAskType(@Body AskTypeParams parm);

    /**
     * getAskRecordDetail also returns RecordDetailResult, so the two share one response model with
     * different requests.
     */
    @POST("zenrarel/getNoticeMsg")
    ResultStream<RecordDetailResult> getNoticeMsg(@Body AskNoticeMsgParams parm);

    @POST("zenrarel/getAskRecordDetail")
    ResultStream<RecordDetailResult> getAskRecordDetail(@Body AskRecordDetailParams parm);

    /**
     * The response is decoded straight into RtnData, with no result wrapper like the other calls.
     */
    @POST("zenrarel/getAskTokenB")
    ResultStream<RtnData> getTokenB(@Body AskTokenCommonParams parm);
}
