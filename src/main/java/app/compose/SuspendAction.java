/*
 * Declares one action whose execute is a Kotlin-style suspending call that takes a Continuation.
 */
package app.compose;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object execute(Continuation continuation);
}
