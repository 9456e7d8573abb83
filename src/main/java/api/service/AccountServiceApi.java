/*
 * Declares Retrofit endpoints for a mix of server calls: customer-asked goods records, point
 * history, transfer and redemption, device recycling lookups, order comment status, token check,
 * server time, filter text, unread status and short share URLs. Each method is a Kotlin suspend
 * function seen from Java. Retrofit builds the implementation and sends the body argument through
 * its configured converter. It then resumes the Continuation with an ApiResult wrapping the parsed
 * response. All paths are relative, so the base URL of the Retrofit instance decides the host.
 * DefaultImpls supplies default request objects for the two recycling calls.
 */
package api.service;

import okhttp3.ResponseBody;

import com.dorviria.mobile.domain.data.model.common.CommonResultImpl;
import com.dorviria.mobile.domain.data.model.common.ServerTimeResult;
import com.dorviria.mobile.domain.data.model.custask.CustAskDeleteParameter;
import com.dorviria.mobile.domain.data.model.custask.CustAskDeleteResult;
import com.dorviria.mobile.domain.data.model.custask.CustAskGoodsParameter;
import com.dorviria.mobile.domain.data.model.custask.CustAskGoodsResult;
import com.dorviria.mobile.domain.data.model.goodscomment.FilterTextListParams;
import com.dorviria.mobile.domain.data.model.goodscomment.FilterTextListResult;
import com.dorviria.mobile.domain.data.model.goodscomment.MyOrderCommentStatusParams;
import com.dorviria.mobile.domain.data.model.goodscomment.MyOrderCommentStatusResult;
import com.dorviria.mobile.domain.data.model.member.UnreadStatusResult;
import com.dorviria.mobile.domain.data.model.mpns.LoginDailyParams;
import com.dorviria.mobile.domain.data.model.zallanor.AllDeviceListParam;
import com.dorviria.mobile.domain.data.model.zallanor.AllDeviceListResult;
import com.dorviria.mobile.domain.data.model.zallanor.DeviceExamParam;
import com.dorviria.mobile.domain.data.model.zallanor.DeviceExamResult;
import com.dorviria.mobile.domain.data.model.zallanor.DevicePriceParam;
import com.dorviria.mobile.domain.data.model.zallanor.DevicePriceResult;
import com.dorviria.mobile.domain.data.model.zallanor.GetDeviceBySerialNumberParam;
import com.dorviria.mobile.domain.data.model.zallanor.GetDeviceBySerialNumberResult;
import com.dorviria.mobile.domain.data.model.zallanor.NoticeParam;
import com.dorviria.mobile.domain.data.model.zallanor.NoticeResult;
import com.dorviria.mobile.domain.data.model.zallanor.RecyclingServiceParam;
import com.dorviria.mobile.domain.data.model.zallanor.RecyclingServiceResult;
import com.dorviria.mobile.domain.data.model.point.CheckTransferParam;
import com.dorviria.mobile.domain.data.model.point.CheckTransferResult;
import com.dorviria.mobile.domain.data.model.point.DeleteTargetParam;
import com.dorviria.mobile.domain.data.model.point.GetTransferResult;
import com.dorviria.mobile.domain.data.model.point.PointHistoryParam;
import com.dorviria.mobile.domain.data.model.point.PointHistoryResult;
import com.dorviria.mobile.domain.data.model.point.RedeemParam;
import com.dorviria.mobile.domain.data.model.point.RedeemResult;
import com.dorviria.mobile.domain.data.model.point.TransferParam;
import com.dorviria.mobile.domain.data.model.point.TransferResult;
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam;
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlResult;
import com.dorviria.mobile.domain.data.model.system.CheckToken;

import java.util.Map;

import alarm.ApiResult;

import kotlin.coroutines.Continuation;

public interface AccountServiceApi {

    /**
     * Static helpers that apply parameter defaults for Java callers. Each one takes the receiver
     * explicitly, plus a bit mask marking which arguments were left out.
     */
    abstract class DefaultImpls {
        /**
         * Bit 0 of mask stands for noticeParam. With mask 1, the passed value is discarded and a
         * new NoticeParam is sent. With mask 0, the caller's value is forwarded as is, even if
         * null. The returned Object is whatever getRecyclingNotice returns, so it may be the
         * result or the coroutine suspension marker.
         */
        public static Object getRecyclingNoticeDefault(AccountServiceApi accountServiceApi, NoticeParam noticeParam, Continuation continuation, int mask, Object marker) {
            // A non-null marker signals a super call with defaults. This helper cannot route that,
            // so it throws before touching the receiver.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRecyclingNotice");
            }
            // Only bit 0 is tested because there is a single defaultable parameter, so higher mask
            // bits have no effect.
            if ((mask & 1) != 0) {
                noticeParam = new NoticeParam();
            }
            return accountServiceApi.getRecyclingNotice(noticeParam, continuation);
        }

        /**
         * Same pattern for getRecyclingServices. If bit 0 of mask is set, a new
         * RecyclingServiceParam replaces the argument; otherwise the given value, possibly null,
         * is forwarded. A non-null marker throws first.
         */
        public static Object getRecyclingServicesDefault(AccountServiceApi accountServiceApi, RecyclingServiceParam recyclingServiceParam, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRecyclingServices");
            }
            if ((mask & 1) != 0) {
                recyclingServiceParam = new RecyclingServiceParam();
            }
            return accountServiceApi.getRecyclingServices(recyclingServiceParam, continuation);
        }
    }

    /**
     * Sits under the goods/ prefix alongside getCustAskGoodsList, while the point calls use bare
     * paths at the base URL.
     */
    @retrofit2.http.POST("goods/deleteCustAskGoodsRecord")
    Object deleteCustAskGoodsRecord(@retrofit2.http.Body CustAskDeleteParameter custAskDeleteParameter, Continuation<? super ApiResult<CustAskDeleteResult>> continuation);

    /**
     * Uses CommonResultImpl as its result rather than a dedicated model, unlike the other
     * point-transfer calls.
     */
    @retrofit2.http.POST("deletePointTransferTarget")
    Object deletePointTransferTarget(@retrofit2.http.Body DeleteTargetParam deleteTargetParam, Continuation<? super ApiResult<CommonResultImpl>> continuation);

    /**
     * Sends a CheckTransferParam and gets a CheckTransferResult, which is a separate request from
     * transferPoint.
     */
    @retrofit2.http.POST("checkPointTransfer")
    Object checkPointTransfer(@retrofit2.http.Body CheckTransferParam checkTransferParam, Continuation<? super ApiResult<CheckTransferResult>> continuation);

    /**
     * The only GET in this interface, and it sends no body or query parameters of its own.
     */
    @retrofit2.http.GET("api/user/checkToken")
    Object checkToken(Continuation<? super ApiResult<CheckToken>> continuation);

    /**
     * The four recycle/ device calls each pair a dedicated param type with a matching result type.
     * These are getAllDeviceBrandsAndModels, getDeviceBySerialNumber, getDeviceExams and
     * predictDevicePrice.
     */
    @retrofit2.http.POST("recycle/getAllDeviceBrandsAndModels")
    Object getAllDeviceBrandsAndModels(@retrofit2.http.Body AllDeviceListParam allDeviceListParam, Continuation<? super ApiResult<AllDeviceListResult>> continuation);

    @retrofit2.http.POST("goods/getCustAskGoodsList")
    Object getCustAskGoodsList(@retrofit2.http.Body CustAskGoodsParameter custAskGoodsParameter, Continuation<? super ApiResult<CustAskGoodsResult>> continuation);

    @retrofit2.http.POST("recycle/getDeviceBySerialNumber")
    Object getDeviceBySerialNumber(@retrofit2.http.Body GetDeviceBySerialNumberParam getDeviceBySerialNumberParam, Continuation<? super ApiResult<GetDeviceBySerialNumberResult>> continuation);

    @retrofit2.http.POST("recycle/getDeviceExams")
    Object getDeviceExams(@retrofit2.http.Body DeviceExamParam deviceExamParam, Continuation<? super ApiResult<DeviceExamResult>> continuation);

    /**
     * Lives under api/user/, like getUnreadStatus and checkToken, unlike the bare point paths.
     */
    @retrofit2.http.POST("api/user/getMyOrderCommentStatus")
    Object getMyOrderCommentStatus(@retrofit2.http.Body MyOrderCommentStatusParams myOrderCommentStatusParams, Continuation<? super ApiResult<MyOrderCommentStatusResult>> continuation);

    /**
     * Point history takes its own PointHistoryParam body, while getPointTransfer below takes no
     * body at all.
     */
    @retrofit2.http.POST("getPointHistory")
    Object getPointHistory(@retrofit2.http.Body PointHistoryParam pointHistoryParam, Continuation<? super ApiResult<PointHistoryResult>> continuation);

    @retrofit2.http.POST("getPointTransfer")
    Object getPointTransfer(Continuation<? super ApiResult<GetTransferResult>> continuation);

    /**
     * Also a POST without a body. The server time arrives wrapped in ApiResult like every other
     * call here.
     */
    @retrofit2.http.POST("goods/getServerCurrentTime")
    Object getServerCurrentTime(Continuation<? super ApiResult<ServerTimeResult>> continuation);

    @retrofit2.http.POST("getFilterTextList")
    Object getFilterTextList(@retrofit2.http.Body FilterTextListParams filterTextListParams, Continuation<? super ApiResult<FilterTextListResult>> continuation);

    /**
     * The body is an untyped Map<String, String>, so the type does not fix which keys are sent.
     * The converter serializes whatever entries the caller puts in.
     */
    @retrofit2.http.POST("api/user/getUnreadStatus")
    Object getUnreadStatus(@retrofit2.http.Body Map<String, String> map, Continuation<? super ApiResult<UnreadStatusResult>> continuation);

    /**
     * The method name differs from the path, devicePredictionPrice, so search by path when tracing
     * server logs.
     */
    @retrofit2.http.POST("recycle/devicePredictionPrice")
    Object predictDevicePrice(@retrofit2.http.Body DevicePriceParam devicePriceParam, Continuation<? super ApiResult<DevicePriceResult>> continuation);

    @retrofit2.http.POST("redeemPoint")
    Object redeemPoint(@retrofit2.http.Body RedeemParam redeemParam, Continuation<? super ApiResult<RedeemResult>> continuation);

    /**
     * Can also be called through DefaultImpls.getRecyclingNoticeDefault, which builds a new
     * NoticeParam when bit 0 of the mask is set.
     */
    @retrofit2.http.POST("recycle/getRecyclingNotice")
    Object getRecyclingNotice(@retrofit2.http.Body NoticeParam noticeParam, Continuation<? super ApiResult<NoticeResult>> continuation);

    @retrofit2.http.POST("recycle/getRecyclingServices")
    Object getRecyclingServices(@retrofit2.http.Body RecyclingServiceParam recyclingServiceParam, Continuation<? super ApiResult<RecyclingServiceResult>> continuation);

    /**
     * The Java name omits the V2 suffix that the path carries.
     */
    @retrofit2.http.POST("getShortShareUrlV2")
    Object getShortShareUrl(@retrofit2.http.Body ShortShareUrlParam shortShareUrlParam, Continuation<? super ApiResult<ShortShareUrlResult>> continuation);

    /**
     * Performs the transfer itself; checkPointTransfer and deletePointTransferTarget are separate
     * endpoints.
     */
    @retrofit2.http.POST("transferPoint")
    Object transferPoint(@retrofit2.http.Body TransferParam transferParam, Continuation<? super ApiResult<TransferResult>> continuation);

    /**
     * The result type is ResponseBody rather than a domain model, unlike the other endpoints here.
     */
    @retrofit2.http.POST("mpns/loginDaily")
    Object loginDaily(@retrofit2.http.Body LoginDailyParams loginDailyParams, Continuation<? super ApiResult<ResponseBody>> continuation);
}
