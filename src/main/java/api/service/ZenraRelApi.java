package api.service;

import com.dorviria.mobile.domain.data.model.goodscomment.ReviewGoodsParams;
import com.dorviria.mobile.domain.data.model.goodscomment.ReviewGoodsResult;
import com.dorviria.mobile.domain.data.model.goodscomment.SignedUrlParams;
import com.dorviria.mobile.domain.data.model.goodscomment.SingnedUrlResult;
import com.dorviria.mobile.domain.data.model.zenrarel.AskTabResult;
import com.dorviria.mobile.domain.data.model.zenrarel.AskTypeResult;
import com.dorviria.mobile.domain.data.model.zenrarel.MoAskCountResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RecordDetailResult;
import com.dorviria.mobile.domain.data.model.zenrarel.RtnData;
import com.dorviria.mobile.domain.data.model.zenrarel.SendMsgResult;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskNoticeMsgParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskRecordDetailParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskSendMsgParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTokenCommonParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTypeParams;
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTypeTabParams;

import java.util.HashMap;

import alarm.ApiResult;

import kotlin.coroutines.Continuation;

public interface ZenraRelApi {
    @retrofit2.http.POST("zenrarel/getAskTypeTab")
    Object getAskTypeTab(@retrofit2.http.Body AskTypeTabParams askTypeTabParams, Continuation<? super ApiResult<AskTabResult>> continuation);

    /**
     * Returns RecordDetailResult, the same model as getAskRecordDetail, though the request type
     * differs.
     */
    @retrofit2.http.POST("zenrarel/getNoticeMsg")
    Object getNoticeMsg(@retrofit2.http.Body AskNoticeMsgParams askNoticeMsgParams, Continuation<? super ApiResult<RecordDetailResult>> continuation);

    /**
     * The Java name drops the trailing B that the path carries. The reply is parsed as RtnData.
     */
    @retrofit2.http.POST("zenrarel/getAskTokenB")
    Object getAskToken(@retrofit2.http.Body AskTokenCommonParams askTokenCommonParams, Continuation<? super ApiResult<RtnData>> continuation);

    @retrofit2.http.POST("zenrarel/sendAskType")
    Object sendAskType(@retrofit2.http.Body AskTypeParams askTypeParams, Continuation<? super ApiResult<AskTypeResult>> continuation);

    /**
     * Sits under comment/ instead of zenrarel/. It needs the awsToken header alongside the body.
     */
    @retrofit2.http.POST("comment/reviewGoods")
    Object reviewGoods(@retrofit2.http.Header("awsToken") String awsToken, @retrofit2.http.Body ReviewGoodsParams reviewGoodsParams, Continuation<? super ApiResult<ReviewGoodsResult>> continuation);

    @retrofit2.http.POST("zenrarel/sendMsg")
    Object sendMsg(@retrofit2.http.Body AskSendMsgParams askSendMsgParams, Continuation<? super ApiResult<SendMsgResult>> continuation);

    /**
     * Takes AskRecordDetailParams but parses the same RecordDetailResult as getNoticeMsg.
     */
    @retrofit2.http.POST("zenrarel/getAskRecordDetail")
    Object getAskRecordDetail(@retrofit2.http.Body AskRecordDetailParams askRecordDetailParams, Continuation<? super ApiResult<RecordDetailResult>> continuation);

    /**
     * Like reviewGoods under comment, this endpoint lives outside the zenrarel prefix.
     */
    @retrofit2.http.POST("MediaUpload/getSignedUrl")
    Object getSignedUrl(@retrofit2.http.Header("awsToken") String awsToken, @retrofit2.http.Body SignedUrlParams signedUrlParams, Continuation<? super ApiResult<SingnedUrlResult>> continuation);

    /**
     * Uses the momoask/ prefix, a raw HashMap body whose keys the type does not fix, and the
     * awsToken header.
     */
    @retrofit2.http.POST("momoask/getAskTotalCountV2")
    Object getAskTotalCount(@retrofit2.http.Header("awsToken") String awsToken, @retrofit2.http.Body HashMap<String, String> hashMap, Continuation<? super ApiResult<MoAskCountResult>> continuation);
}
