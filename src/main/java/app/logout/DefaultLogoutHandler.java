/*
 * Implements LogoutHandler by turning three server requests into suspending results. Each method
 * builds an Observable from ApiRequests, checks that it is not null, and hands it with the
 * caller's Continuation to CoroutineAwaits.awaitResult. The methods share no state, so they can be
 * called in any order.
 */
package app.logout;

import app.api.request.ApiRequests;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppConfig;

import alarm.CoroutineAwaits;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import io.reactivex.rxjava3.core.Observable;

public final class DefaultLogoutHandler implements LogoutHandler {
    @Override
    public Object logout(Continuation continuation) {
        Observable request = ApiRequests.logout();
        // checkNotNullExpressionValue throws a NullPointerException naming logout() if ApiRequests
        // returns null, before anything is awaited.
        Intrinsics.checkNotNullExpressionValue(request, "logout()");
        // Whatever awaitResult returns, including the suspension marker, goes to the caller
        // unchanged, unlike the other two methods, which replace a finished result with Unit.
        return CoroutineAwaits.awaitResult(request, continuation);
    }

    @Override
    public Object pushLogout(Continuation continuation) {
        Observable request = ApiRequests.pushLogout();
        Intrinsics.checkNotNullExpressionValue(request, "pushLogout()");
        Object result = CoroutineAwaits.awaitResult(request, continuation);
        // The IntrinsicsKt.getCOROUTINE_SUSPENDED() value has to pass through unchanged; any other result is dropped
        // and reported as Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }

    @Override
    public Object closeXiaoiConnect(Continuation continuation) {
        // AppConfig.xiaoiRoomId is read at call time, not when the handler is created.
        Observable request = ApiRequests.closeXiaoiConnect(AppConfig.xiaoiRoomId);
        Intrinsics.checkNotNullExpressionValue(request, "closeXiaoiConnect(AppConfig.xiaoiRoomId)");
        Object result = CoroutineAwaits.awaitResult(request, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }
}
