/*
 * Each method takes its request input plus the caller's continuation and returns the value for the
 * suspending call, and the class keeps no fields, so calls share no state. Six methods share one
 * pattern: wrap the continuation in p_2, subscribe an endpoint-specific callback that resumes it,
 * and register a matching OnCancel that disposes that callback. getInstantGoodsStatus,
 * getShortShareUrl and refreshGoodsInfo instead pass the observable to
 * CoroutineAwaits.awaitResult, and sendMarCoEvent resumes through two lambdas.
 */
package app.goods4;

import app.api.request.ApiRequests;

import cb0.q_2;

import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter;
import com.dorviria.mobile.domain.data.model.goods.GoodsListParameter;
import com.dorviria.mobile.domain.data.model.goods.PromoDataParameter;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoData;
import com.dorviria.mobile.domain.data.model.marco.MarCoEventParam;
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam;
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandParam;
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsStatusParam;

import nb0.p_2;

import alarm.CoroutineAwaits;

import sa0.d_2;

import app.session.SessionManager;

import app.coroutine.c_2;

import ua0.h_2;

import x90.e_2;

/**
 * <p>
 * - 商品相關 API 請求對應 Repository
 *
 * ㄧ 使用 Continuation 接收外部呼叫
 */
public final class GoodsRepository implements GoodsRemoteDataSource {
    /**
     * There is nothing to set up, so any instance behaves the same.
     */
    public GoodsRepository() {
    }

    @Override
    public Object getGoodsInfo(GoodsInfoData goodsInfoData, d_2 continuation) {
        // Suspends until the callback resumes the continuation; cancelling disposes the subscription.
        p_2 cancellableContinuation = new p_2(ta0.b_2.b(continuation), 1);
        cancellableContinuation.A();
        // The object returned by w is cast back to KeyWordCallback, and that same object goes to
        // KeyWordOnCancel, whose handleCancel calls dispose() on it.
        KeyWordCallback callback = (KeyWordCallback) ApiRequests.getGoodsInfoCached(goodsInfoData)
                .w(new KeyWordCallback(cancellableContinuation));
        cancellableContinuation.i(new KeyWordOnCancel(callback));
        Object v = cancellableContinuation.v();
        // When v is the same object as c_2.c(), h_2.c gets the caller's continuation first. Either
        // way v is what this method returns, and the other p_2 methods repeat this ending.
        if (v == c_2.c()) {
            h_2.c(continuation);
        }
        return v;
    }

    //GetInstantGoodsInfo
    @Override
    public Object getInstantGoodsStatus(InstantGoodsStatusParam param, d_2 continuation) {
        // No callback or cancel handler is built here. The observable from getInstantGoodsInfo
        // goes to q_2.g with its call text, then to CoroutineAwaits.awaitResult, whose result is
        // returned unchanged.
        e_2 observable = ApiRequests.getInstantGoodsInfo(param);
        q_2.g(observable, "getInstantGoodsInfo(params)");
        return CoroutineAwaits.awaitResult(observable, continuation);
    }

    @Override
    public Object getGoodsCodeInfo(String goodsCode, d_2 continuation) {
        // The steps match getGoodsInfo, but LinkIdCallback decides by the success flag alone and
        // ignores result code "200".
        p_2 cancellableContinuation = new p_2(ta0.b_2.b(continuation), 1);
        cancellableContinuation.A();
        LinkIdCallback callback = (LinkIdCallback) ApiRequests.getMarCoLinkId(goodsCode)
                .w(new LinkIdCallback(cancellableContinuation));
        cancellableContinuation.i(new LinkIdOnCancel(callback));
        Object v = cancellableContinuation.v();
        if (v == c_2.c()) {
            h_2.c(continuation);
        }
        return v;
    }

    @Override
    public Object sendMarCoEvent(String code, MarCoEventParam param, d_2 continuation) {
        p_2 cancellableContinuation = new p_2(ta0.b_2.b(continuation), 1);
        cancellableContinuation.A();
        // No ApiResult callback is subscribed here. Both handlers end the call with Unit once the
        // event is sent or has failed, and the returned disposable is kept for cancellation.
        aa0.b_2 disposable = ApiRequests.sendMarCoEvent(code, param)
                .r(it -> cancellableContinuation.resumeWith(kotlin.Unit.INSTANCE), e -> cancellableContinuation.resumeWith(kotlin.Unit.INSTANCE));
        // The cancel handler wraps the Disposable returned by r, not an observer, and disposes it
        // directly.
        cancellableContinuation.i(new MarCoEventOnCancel(disposable));
        Object v = cancellableContinuation.v();
        if (v == c_2.c()) {
            h_2.c(continuation);
        }
        return v;
    }

    @Override
    public Object getShortShareUrl(ShortShareUrlParam param, d_2 continuation) {
        // This takes the same direct awaitResult route as getInstantGoodsStatus.
        e_2 observable = ApiRequests.getShortShareUrlV2(param);
        q_2.g(observable, "getShortShareUrlV2(param)");
        return CoroutineAwaits.awaitResult(observable, continuation);
    }

    @Override
    public Object getGoodsRecommendation(String goodsCode, d_2 continuation) {
        p_2 cancellableContinuation = new p_2(ta0.b_2.b(continuation), 1);
        cancellableContinuation.A();
        // goodsCode is paired with SessionManager.getCustNo() inside PromoDataParameter.Data.
        // MainPageCallback then treats only result code "200" as success.
        MainPageCallback callback = (MainPageCallback) ApiRequests.getPromoData(new PromoDataParameter(null, new PromoDataParameter.Data(SessionManager.getCustNo(), goodsCode), 1, null))
                .w(new MainPageCallback(cancellableContinuation));
        cancellableContinuation.i(new MainPageOnCancel(callback));
        Object v = cancellableContinuation.v();
        if (v == c_2.c()) {
            h_2.c(continuation);
        }
        return v;
    }

    @Override
    public Object getGoodsData(GoodsDataParameter goodsDataParam, d_2 continuation) {
        p_2 cancellableContinuation = new p_2(ta0.b_2.b(continuation), 1);
        cancellableContinuation.A();
        // goodsDataParam is wrapped in a GoodsListParameter, and GoodsListCallback accepts only
        // result code "200".
        GoodsListCallback callback = (GoodsListCallback) ApiRequests.getGoodsList(new GoodsListParameter(null, goodsDataParam, 1, null))
                .w(new GoodsListCallback(cancellableContinuation));
        cancellableContinuation.i(new GoodsListOnCancel(callback));
        Object v = cancellableContinuation.v();
        if (v == c_2.c()) {
            h_2.c(continuation);
        }
        return v;
    }

    @Override
    public Object refreshGoodsInfo(GoodsInfoData goodsInfoData, d_2 continuation) {
        // This is the direct awaitResult route again, fed the unchanged goodsInfoData.
        e_2 recommendGoods = ApiRequests.getRecommendGoods(goodsInfoData);
        q_2.g(recommendGoods, "getRecommendGoods(goodsInfoData)");
        return CoroutineAwaits.awaitResult(recommendGoods, continuation);
    }

    @Override
    public Object getBrandInfo(String brandId, d_2 continuation) {
        p_2 cancellableContinuation = new p_2(ta0.b_2.b(continuation), 1);
        cancellableContinuation.A();
        // TrackStringCallback resumes with the emitted String itself, not an ApiResult, so this
        // method's result type differs from the other callback-based methods.
        TrackStringCallback callback = (TrackStringCallback) ApiRequests.queryDeviceBinding(brandId)
                .w(new TrackStringCallback(cancellableContinuation));
        cancellableContinuation.i(new TrackStringOnCancel(callback));
        Object v = cancellableContinuation.v();
        if (v == c_2.c()) {
            h_2.c(continuation);
        }
        return v;
    }

    @Override
    public Object addTrackBrand(AddTrackBrandParam param, d_2 continuation) {
        p_2 cancellableContinuation = new p_2(ta0.b_2.b(continuation), 1);
        cancellableContinuation.A();
        // AddTrackBrandCallback is the strictest check here, since it needs success equal to true
        // and result code "200".
        AddTrackBrandCallback callback = (AddTrackBrandCallback) ApiRequests.addTrackBrand(param)
                .w(new AddTrackBrandCallback(cancellableContinuation));
        cancellableContinuation.i(new AddTrackBrandOnCancel(callback));
        Object v = cancellableContinuation.v();
        if (v == c_2.c()) {
            h_2.c(continuation);
        }
        return v;
    }
}
