/*
 * Carries one transaction's id and content list into a deferred zero-argument function. Invoking
 * the function builds the transaction event and sends it through the tracker's event service.
 */
package app.tracking3;

import cb0.Lambda;

import bb0.Function0;

import java.util.Collection;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import oa0.Unit;

import u8.k_2;
import u8.q_2;

import v8.a_2;

public final class TransactionEventTask extends Lambda implements Function0 {

    public final List contentIds;

    public final CriteoEventTracker criteoEventTracker;

    public final String transactionId;

    public TransactionEventTask(String str, List list, CriteoEventTracker criteoEventTracker2) {
        // Arity 0 for Lambda, matching Function0.
        super(0);
        this.transactionId = str;
        this.contentIds = list;
        this.criteoEventTracker = criteoEventTracker2;
    }

    public final void sendTransactionEvent() {
        Collection collection = contentIds;
        q_2 event = new q_2(transactionId, (a_2[]) collection.toArray(new a_2[0]));
        event.j(true);
        // The currency comes from the Taiwan locale's country, so it stays fixed whatever the
        // device locale is.
        event.i(Currency.getInstance(Locale.TAIWAN));
        k_2 eventService = criteoEventTracker.getEventService();
        eventService.n(event);
    }

    @Override
    public Object invoke() {
        // Returns Unit so the task fits Function0 in the same way as the tracker's lambdas.
        sendTransactionEvent();
        return Unit.INSTANCE;
    }
}
