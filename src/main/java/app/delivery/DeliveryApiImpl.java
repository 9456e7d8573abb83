/*
 * Turns RxJava requests from ApiRequests into coroutine suspensions. Six methods share one
 * pattern: create a cancellable continuation over the intercepted caller, subscribe an
 * operation-specific callback that resumes it with an ApiResult, register a cancel handler that
 * disposes that callback, then return getResult(), which is either the value already delivered or
 * the suspended marker. getShortShareUrl and getHourDeliveryTabs instead delegate to
 * CoroutineAwaits.awaitResult.
 */
package app.delivery;

import alarm.CoroutineAwaits;

import app.api.request.ApiRequests;

import com.dorviria.mobile.domain.data.model.galveria.DeliveryWhCodeParam;
import com.dorviria.mobile.domain.data.model.galveria.FiveHourTabParam;
import com.dorviria.mobile.domain.data.model.galveria.HourDeliveryParam;
import com.dorviria.mobile.domain.data.model.galveria.RemoveCartItemParam;
import com.dorviria.mobile.domain.data.model.goods.PromoDataParameter;
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuationImpl;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class DeliveryApiImpl implements DeliveryApi {
    /**
     * Disposables container that clear() empties.
     */
    public final CompositeDisposable cache = new CompositeDisposable();

    @Override
    public Object removeCartItem(RemoveCartItemParam param, Continuation $completion) {
        // intercepted($completion) routes resumption through the caller's dispatcher, so a
        // callback arriving on an Rx thread continues the coroutine in its own context.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted($completion), 1);
        // Attaches the continuation to the caller's Job; without it, cancelling the caller would
        // not reach this continuation or the cancel handler.
        cancellableContinuation.initCancellability();
        // subscribeWith returns the same observer it was given, so the cast recovers the callback
        // the cancel handler needs; if the request completes synchronously, the continuation is
        // already resumed by now.
        RemoveCartItemCallback callback = (RemoveCartItemCallback) ApiRequests.removeCartItem(param).subscribeWith(new RemoveCartItemCallback(cancellableContinuation));
        // Registered after subscribing, so the handler always has a live callback to dispose on
        // cancellation.
        cancellableContinuation.invokeOnCancellation(new RemoveCartItemCancelHandler(callback));
        // Returns the ApiResult already delivered by a synchronous callback, or
        // COROUTINE_SUSPENDED, which tells the caller to wait for resumeWith.
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended($completion);
        }
        return result;
    }

    @Override
    public Object getShortShareUrl(ShortShareUrlParam param, Continuation $completion) {
        Observable request = ApiRequests.getShortShareUrl(param);
        Intrinsics.checkNotNullExpressionValue(request, "getShortShareUrlV2(param)");
        // awaitResult handles the suspension for this request, so no callback or cancel handler is
        // created here; the null check before it throws if ApiRequests returned null.
        return CoroutineAwaits.awaitResult(request, $completion);
    }

    @Override
    public void clear() {
        // CompositeDisposable.clear disposes and removes everything held, and the container stays
        // usable afterwards.
        this.cache.clear();
    }

    @Override
    public Object getDeliveryWhCode(DeliveryWhCodeParam param, Continuation $completion) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted($completion), 1);
        cancellableContinuation.initCancellability();
        // DeliveryWhCodeCallback interprets the result code: "200" succeeds, "40001" keeps the
        // server message, and any other code gets a local error string.
        DeliveryWhCodeCallback callback = (DeliveryWhCodeCallback) ApiRequests.getDeliveryWhCode(param).subscribeWith(new DeliveryWhCodeCallback(cancellableContinuation));
        cancellableContinuation.invokeOnCancellation(new DeliveryWhCodeCancelHandler(callback));
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended($completion);
        }
        return result;
    }

    @Override
    public Object getPromoData(String promoCode, Continuation $completion) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted($completion), 1);
        cancellableContinuation.initCancellability();
        // The host is the parameter's default ("mobile"); only promoCode comes from the caller, and
        // Data's first field is always empty.
        PromoDataCallback callback = (PromoDataCallback) ApiRequests.getPromoData(new PromoDataParameter("mobile", new PromoDataParameter.Data("", promoCode)))
                .subscribeWith(new PromoDataCallback(cancellableContinuation));
        // The promo code is passed through as given, so an empty code still sends a request.
        cancellableContinuation.invokeOnCancellation(new PromoDataCancelHandler(callback));
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended($completion);
        }
        return result;
    }

    @Override
    public Object getHourDeliveryTabs(FiveHourTabParam param, Continuation $completion) {
        Observable request = ApiRequests.getFiveHourTab(param);
        Intrinsics.checkNotNullExpressionValue(request, "getHourDeliveryTabs(param)");
        return CoroutineAwaits.awaitResult(request, $completion);
    }

    @Override
    public Object getHourDeliveryInfo(HourDeliveryParam param, Continuation $completion) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted($completion), 1);
        cancellableContinuation.initCancellability();
        // Although it shares a parameter type with the dates and price calls, this uses
        // ApiRequests.getHourDelivery and HourDeliveryInfoCallback, which checks for result code
        // "200".
        HourDeliveryInfoCallback callback = (HourDeliveryInfoCallback) ApiRequests.getHourDelivery(param).subscribeWith(new HourDeliveryInfoCallback(cancellableContinuation));
        // HourDeliveryInfoCancelHandler2 is the variant that holds a HourDeliveryInfoCallback;
        // HourDeliveryInfoCancelHandler holds the dates callback.
        cancellableContinuation.invokeOnCancellation(new HourDeliveryInfoCancelHandler2(callback));
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended($completion);
        }
        return result;
    }

    @Override
    public Object getHourDeliveryDates(HourDeliveryParam param, Continuation $completion) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted($completion), 1);
        cancellableContinuation.initCancellability();
        // HourDeliveryCallback unwraps the response to its commonAddresses list, so success
        // carries a list (empty when the server sent none), not the whole result.
        HourDeliveryCallback callback = (HourDeliveryCallback) ApiRequests.getHourDeliveryList(param).subscribeWith(new HourDeliveryCallback(cancellableContinuation));
        cancellableContinuation.invokeOnCancellation(new HourDeliveryInfoCancelHandler(callback));
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended($completion);
        }
        return result;
    }

    @Override
    public Object getHourDeliveryPrice(HourDeliveryParam param, Continuation $completion) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted($completion), 1);
        cancellableContinuation.initCancellability();
        // The price response goes to AddressDataCallback, which succeeds on any emitted result
        // without checking a result code.
        AddressDataCallback callback = (AddressDataCallback) ApiRequests.getHourDeliveryPrice(param).subscribeWith(new AddressDataCallback(cancellableContinuation));
        cancellableContinuation.invokeOnCancellation(new AddressDataCancelHandler(callback));
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended($completion);
        }
        return result;
    }
}
