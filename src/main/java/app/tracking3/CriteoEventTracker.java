/*
 * Forwards app tracking calls to the event service held by TrackingManager. Each public method
 * checks its arguments on the caller's thread. It then passes SafeExecutor.execute a function
 * returning Unit that builds the event and sends it. The transaction call uses
 * TransactionEventTask as that function; the other calls use lambdas.
 */
package app.tracking3;

import app.tracking.TrackingManager;
import app.text.SafeExecutor;

import cb0.Intrinsics;

import java.util.Collection;
import java.util.List;

import oa0.Unit;

import u8.c_2;
import u8.d_2;
import u8.f_2;
import u8.k_2;
import u8.m_2;
import u8.o_2;

import v8.a_2;

public final class CriteoEventTracker implements EventTracker {
    public final k_2 getEventService() {
        // Fetched from the TrackingManager singleton on every call rather than cached, so each
        // send uses whatever service that singleton holds at that moment.
        k_2 eventService = TrackingManager.getInstance().getCriteoEventService();
        Intrinsics.g(eventService, "getInstance().criteoEventService");
        return eventService;
    }

    @Override
    public void trackUrl(String str) {
        Intrinsics.h(str, "url");
        SafeExecutor.execute(() -> {
            sendUrlEvent(this, str);
            return Unit.INSTANCE;
        });
    }

    private static void sendUrlEvent(CriteoEventTracker criteoEventTracker, String str) {
        criteoEventTracker.getEventService().k(new f_2(str));
    }

    @Override
    public void trackContentIds(List list) {
        Intrinsics.h(list, "contentIds");
        SafeExecutor.execute(() -> {
            sendContentIdsEvent(list, this);
            return Unit.INSTANCE;
        });
    }

    private static void sendContentIdsEvent(List list, CriteoEventTracker criteoEventTracker) {
        Collection collection = list;
        // The cast needs every list element to be an a_2, or toArray throws ArrayStoreException;
        // an empty list gives an empty array.
        criteoEventTracker.getEventService().j(new d_2((a_2[]) collection.toArray(new a_2[0])));
    }

    @Override
    public void trackHome() {
        SafeExecutor.execute(() -> {
            sendHomeEvent(this);
            return Unit.INSTANCE;
        });
    }

    private static void sendHomeEvent(CriteoEventTracker criteoEventTracker) {
        c_2 event = new c_2();
        event.f("");
        criteoEventTracker.getEventService().i(event);
    }

    @Override
    public void trackProductPrice(String str, double d) {
        Intrinsics.h(str, "contentId");
        SafeExecutor.execute(() -> {
            sendProductPriceEvent(this, str, d);
            return Unit.INSTANCE;
        });
    }

    private static void sendProductPriceEvent(CriteoEventTracker criteoEventTracker, String str, double d) {
        criteoEventTracker.getEventService().m(new o_2(str, d));
    }

    @Override
    public void trackTransaction(String str, List list) {
        Intrinsics.h(str, "transactionId");
        Intrinsics.h(list, "contentIds");
        // The task keeps the same list reference, not a copy, along with the id and this tracker
        // until SafeExecutor runs it.
        SafeExecutor.execute(new TransactionEventTask(str, list, this));
    }

    @Override
    public void trackLaunch() {
        SafeExecutor.execute(() -> {
            sendLaunchEvent(this);
            return Unit.INSTANCE;
        });
    }

    private static void sendLaunchEvent(CriteoEventTracker criteoEventTracker) {
        // trackLaunch takes no input, so the event is built with no arguments and the lambda
        // captures only this tracker.
        criteoEventTracker.getEventService().l(new m_2());
    }
}
