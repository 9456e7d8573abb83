/*
 * Passes only events whose progress is exactly 1.0, the value TaskCallback sends when the future
 * succeeds.
 */
package app.download3;

import io.reactivex.functions.Predicate;

public final class ProgressCompletePredicate implements Predicate<Event.ProgressEvent> {
    @Override
    public boolean test(final Event.ProgressEvent progressEvent) {
        return ((Double) progressEvent.getValue()).doubleValue() == 1.0;
    }
}
