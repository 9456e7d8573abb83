/*
 * Suspend-style data access for limit-buy screens. Each method takes a Continuation and returns
 * either a result or the coroutine-suspended marker.
 */
package app.limitbuy.list;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface LimitBuyRepository {
    Object addTrack(String fsCode, Continuation continuation);

    Object getTabs(Continuation continuation);

    Object removeTrack(String fsCode, Continuation continuation);

    Object getLimitBuyList(List intervals, String sortedAhead, Continuation continuation);
}
