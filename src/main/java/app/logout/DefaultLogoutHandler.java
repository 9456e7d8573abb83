package app.logout;

import app.api.request.ApiRequests;

import kotlin.jvm.internal.Intrinsics;

import config.AppProperty;

import alarm.e0_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.coroutine.IntrinsicsKt;

import io.reactivex.rxjava3.core.Observable;

public final class DefaultLogoutHandler implements LogoutHandler {
    @Override
    public Object logout(Continuation continuation) {
        Observable request = ApiRequests.logout();
        Intrinsics.checkNotNullExpressionValue(request, "logout()");
        return e0_2.b(request, continuation);
    }

    @Override
    public Object pushLogout(Continuation continuation) {
        Observable request = ApiRequests.pushLogout();
        Intrinsics.checkNotNullExpressionValue(request, "pushLogout()");
        Object result = e0_2.b(request, continuation);
        // The IntrinsicsKt.c() value has to pass through unchanged; any other result is dropped
        // and reported as Unit.
        if (result == IntrinsicsKt.c()) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }

    @Override
    public Object closeXiaoiConnect(Continuation continuation) {
        // AppProperty.xiaoiChatRoomId is read at call time, not when the handler is created.
        Observable request = ApiRequests.closeXiaoiConnect(AppProperty.xiaoiChatRoomId);
        Intrinsics.checkNotNullExpressionValue(request, "closeXiaoiConnect(AppProperty.xiaoiChatRoomId)");
        Object result = e0_2.b(request, continuation);
        if (result == IntrinsicsKt.c()) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }
}
