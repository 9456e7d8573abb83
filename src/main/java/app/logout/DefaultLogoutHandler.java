package app.logout;

import app.api.request.ApiRequests;

import cb0.Intrinsics;

import config.AppProperty;

import alarm.e0_2;

import oa0.Unit;

import sa0.Continuation;

import app.coroutine.IntrinsicsKt;

import x90.e_2;

public final class DefaultLogoutHandler implements LogoutHandler {
    @Override
    public Object logout(Continuation continuation) {
        e_2 request = ApiRequests.logout();
        Intrinsics.g(request, "logout()");
        return e0_2.b(request, continuation);
    }

    @Override
    public Object pushLogout(Continuation continuation) {
        e_2 request = ApiRequests.pushLogout();
        Intrinsics.g(request, "pushLogout()");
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
        e_2 request = ApiRequests.closeXiaoiConnect(AppProperty.xiaoiChatRoomId);
        Intrinsics.g(request, "closeXiaoiConnect(AppProperty.xiaoiChatRoomId)");
        Object result = e0_2.b(request, continuation);
        if (result == IntrinsicsKt.c()) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }
}
