/*
 * Exposes data as a Flow; updates apply a Function2, suspend-style.
 */
package app.datastore2;

import kotlin.jvm.functions.Function2;

public interface DataStore {
    kotlinx.coroutines.flow.Flow getFlow();

    Object updateData(Function2 function2, kotlin.coroutines.Continuation continuation);
}
