/*
 * Reads, writes and commits data, each in Kotlin suspend form taking a Continuation.
 */
package app.datastore2;

public interface DataAccessor {
    Object readData(kotlin.coroutines.Continuation continuation);

    Object writeData(Object obj, kotlin.coroutines.Continuation continuation);

    Object commitData(Object obj, kotlin.coroutines.Continuation continuation);
}
