/*
 * Runs a migration with a Function2 callback, suspend-style with a Continuation.
 */
package app.datastore2;

import kotlin.jvm.functions.Function2;

public interface Migration {
    Object migrate(Function2 function2, kotlin.coroutines.Continuation continuation);
}
