/*
 * Flush callback that logs a debug line when a flush finishes and ignores failures, discarding
 * their message and code.
 */
package analytics2;

import app.cache.Logger;

public final class FlushListener implements flushing.Flusher.Callback {

    @Override
    public void onFlushFailed(final String message, final int code) {
    }

    @Override
    public void onFlushDone() {
        Logger.debug("CLFlurryAgentHelper", "onFlushDone");
    }
}
