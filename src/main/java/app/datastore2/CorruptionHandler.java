/*
 * Handles a CorruptionException, in Kotlin suspend form taking a Continuation.
 */
package app.datastore2;

import androidx.datastore.core.CorruptionException;

public interface CorruptionHandler {
    Object handleCorruption(CorruptionException exception, kotlin.coroutines.Continuation continuation);
}
