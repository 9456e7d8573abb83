/*
 * Declares a keyword fetch whose result comes through a coroutine Continuation.
 */
package app.hotsale;

import kotlin.coroutines.Continuation;

public interface HotSaleSource {
    Object fetch(String keyword, Continuation continuation);
}
