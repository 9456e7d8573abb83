/*
 * Fetches promo info by building the request Observable with ApiRequests.getPromoInfo. It hands
 * that Observable and the caller's continuation to CoroutineAwaits.awaitResult and returns
 * whatever that call returns.
 */
package app.member.receive;

import alarm.CoroutineAwaits;

import app.api.request.ApiRequests;

import com.dorviria.mobile.domain.data.model.member.PromoInfoParams;

import kotlin.coroutines.Continuation;

import io.reactivex.rxjava3.core.Observable;

public final class PromoInfoRepoImpl implements PromoInfoRepo {
    @Override
    public Object fetchPromoInfo(PromoInfoParams params, Continuation continuation) {
        Observable observable = ApiRequests.getPromoInfo(params);
        return CoroutineAwaits.awaitResult(observable, continuation);
    }
}
