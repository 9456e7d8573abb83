/*
 * Declares Retrofit suspend endpoints under user/ for goods comments: liking a comment, fetching
 * one comment or a list, the user's own order comments, and goods sale counts. Each method posts
 * its parameter object as the converted body. The Continuation then resumes with an ApiResult
 * wrapping the typed result.
 */
package api.service;

import com.dorviria.mobile.domain.data.model.BaseResult;
import com.dorviria.mobile.domain.data.model.goods.GoodsCommentLikeParam;
import com.dorviria.mobile.domain.data.model.goods.GoodsCommentListParam;
import com.dorviria.mobile.domain.data.model.goods.GoodsCommentListResult;
import com.dorviria.mobile.domain.data.model.goods.GoodsCommentParam;
import com.dorviria.mobile.domain.data.model.goods.GoodsCommentResult;
import com.dorviria.mobile.domain.data.model.goods.GoodsSaleCountParam;
import com.dorviria.mobile.domain.data.model.goods.GoodsSaleCountResult;
import com.dorviria.mobile.domain.data.model.goods.GoodsSaleCountResultV2;
import com.dorviria.mobile.domain.data.model.goodscomment.MyOrderCommentParams;
import com.dorviria.mobile.domain.data.model.goodscomment.MyOrderCommentResult;

import alarm.ApiResult;

import kotlin.coroutines.Continuation;

public interface GoodsCommentApi {
    /**
     * Liking returns only a BaseResult, with no comment data in the reply.
     */
    @retrofit2.http.POST("user/setCommentLikeInfo")
    Object setCommentLikeInfo(@retrofit2.http.Body GoodsCommentLikeParam goodsCommentLikeParam, Continuation<? super ApiResult<BaseResult>> continuation);

    @retrofit2.http.POST("user/getGoodsComment")
    Object getGoodsComment(@retrofit2.http.Body GoodsCommentParam goodsCommentParam, Continuation<? super ApiResult<GoodsCommentResult>> continuation);

    @retrofit2.http.POST("user/getGoodsCommentList")
    Object getGoodsCommentList(@retrofit2.http.Body GoodsCommentListParam goodsCommentListParam, Continuation<? super ApiResult<GoodsCommentListResult>> continuation);

    /**
     * Posts to the V2 path even though the method name has no version suffix.
     */
    @retrofit2.http.POST("user/getMyOrderCommentV2")
    Object getMyOrderComment(@retrofit2.http.Body MyOrderCommentParams myOrderCommentParams, Continuation<? super ApiResult<MyOrderCommentResult>> continuation);

    /**
     * Shares GoodsSaleCountParam with getGoodsSaleCountsV2; the two differ in path and in the
     * result model they parse.
     */
    @retrofit2.http.POST("user/getGoodsSaleCounts")
    Object getGoodsSaleCounts(@retrofit2.http.Body GoodsSaleCountParam goodsSaleCountParam, Continuation<? super ApiResult<GoodsSaleCountResult>> continuation);

    /**
     * Same request type as the call above, but the reply is parsed as GoodsSaleCountResultV2.
     */
    @retrofit2.http.POST("user/getGoodsSaleCountsV2")
    Object getGoodsSaleCountsV2(@retrofit2.http.Body GoodsSaleCountParam goodsSaleCountParam, Continuation<? super ApiResult<GoodsSaleCountResultV2>> continuation);
}
