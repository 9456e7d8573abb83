/*
 * Declares the six tracking calls an app component can make. Through its Companion singleton it
 * also provides a shared tracker that does nothing with those calls.
 */
package app.tracking3;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public interface EventTracker {
    /**
     * Gives Java callers the Companion singleton as a field, so the no-op tracker is reachable as
     * EventTracker.COMPANION.getNoOp().
     */
    public static final EventTracker.Companion COMPANION = EventTracker.Companion.INSTANCE;

    public static final class Companion {

        public static final EventTracker.Companion INSTANCE = new EventTracker.Companion();
        /**
         * Sends no events anywhere, so it can stand in for a real tracker with no effect beyond
         * the Intrinsics.checkNotNullParameter calls.
         */
        public static final EventTracker noOp = new EventTracker() {
            @Override
            public void trackUrl(String url) {
                // checkNotNullParameter throws if url is null, so a null argument still fails here
                // even though nothing is sent.
                Intrinsics.checkNotNullParameter(url, "url");
            }

            @Override
            public void trackContentIds(List contentIds) {
                Intrinsics.checkNotNullParameter(contentIds, "contentIds");
            }

            // trackHome and trackLaunch take no parameters, so there is nothing to check and their
            // bodies are empty.
            @Override
            public void trackHome() {}

            @Override
            public void trackProductPrice(String contentId, double price) {
                Intrinsics.checkNotNullParameter(contentId, "contentId");
            }

            @Override
            public void trackTransaction(String transactionId, List contentIds) {
                Intrinsics.checkNotNullParameter(transactionId, "transactionId");
                Intrinsics.checkNotNullParameter(contentIds, "contentIds");
            }

            @Override
            public void trackLaunch() {}
        };

        /**
         * Returns the one static instance every time, so all callers share it; it holds no state.
         */
        public final EventTracker getNoOp() {
            return noOp;
        }
    }

    void trackContentIds(List contentIds);

    void trackHome();

    void trackLaunch();

    void trackProductPrice(String contentId, double price);

    void trackTransaction(String transactionId, List contentIds);

    void trackUrl(String url);
}
