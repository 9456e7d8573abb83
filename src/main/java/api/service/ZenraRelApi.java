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

/**
 * Suspend functions; each sends its request object as the body and yields an ApiResult.
 */
public interface ZenraRelApi {
    @ee0.o_2("zenrarel/getAskTypeTab")
    Object getAskTypeTab(@ee0.a_2 AskTypeTabParams askTypeTabParams, Continuation<? super ApiResult<AskTabResult>> continuation);

    /**
     * Returns the same RecordDetailResult type as getAskRecordDetail.
     */
    @ee0.o_2("zenrarel/getNoticeMsg")
    Object getNoticeMsg(@ee0.a_2 AskNoticeMsgParams askNoticeMsgParams, Continuation<? super ApiResult<RecordDetailResult>> continuation);

    /**
     * The path ends in getAskTokenB while the method is named getAskToken, so the path cannot be
     * inferred from the name.
     */
    @ee0.o_2("zenrarel/getAskTokenB")
    Object getAskToken(@ee0.a_2 AskTokenCommonParams askTokenCommonParams, Continuation<? super ApiResult<RtnData>> continuation);

    @ee0.o_2("zenrarel/sendAskType")
    Object sendAskType(@ee0.a_2 AskTypeParams askTypeParams, Continuation<? super ApiResult<AskTypeResult>> continuation);

    /**
     * reviewGoods, getSignedUrl and getAskTotalCount take awsToken as a separate annotated
     * argument, apart from the body.
     */
    @ee0.o_2("comment/reviewGoods")
    Object reviewGoods(@ee0.i_2("awsToken") String awsToken, @ee0.a_2 ReviewGoodsParams reviewGoodsParams, Continuation<? super ApiResult<ReviewGoodsResult>> continuation);

    @ee0.o_2("zenrarel/sendMsg")
    Object sendMsg(@ee0.a_2 AskSendMsgParams askSendMsgParams, Continuation<? super ApiResult<SendMsgResult>> continuation);

    @ee0.o_2("zenrarel/getAskRecordDetail")
    Object getAskRecordDetail(@ee0.a_2 AskRecordDetailParams askRecordDetailParams, Continuation<? super ApiResult<RecordDetailResult>> continuation);

    /**
     * Like reviewGoods under comment, this endpoint lives outside the zenrarel prefix.
     */
    @ee0.o_2("MediaUpload/getSignedUrl")
    Object getSignedUrl(@ee0.i_2("awsToken") String awsToken, @ee0.a_2 SignedUrlParams signedUrlParams, Continuation<? super ApiResult<SingnedUrlResult>> continuation);

    /**
     * Targets getAskTotalCountV2 and sends a plain string map as the body.
     */
    @ee0.o_2("momoask/getAskTotalCountV2")
    Object getAskTotalCount(@ee0.i_2("awsToken") String awsToken, @ee0.a_2 HashMap<String, String> hashMap, Continuation<? super ApiResult<MoAskCountResult>> continuation);
}
