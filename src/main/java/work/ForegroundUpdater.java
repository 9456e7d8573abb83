package work;

import android.content.Context;

import concurrent.ResultFuture;

import java.util.UUID;

/**
 * Pushes updates for a running piece of work.
 */
public interface ForegroundUpdater {
    /**
     * Sends an update for the work with the given id.
     *
     * @param context        The {@link Context}
     * @param workSpecId     The id of the work that requested the update
     * @param foregroundInfo The value to pass along with the update
     * @return A {@link ResultFuture} indicating the completion of this async operation
     */
    ResultFuture<Void> updateForeground(
            Context context,
            UUID workSpecId,
            androidx.work.b_2 foregroundInfo);
}
