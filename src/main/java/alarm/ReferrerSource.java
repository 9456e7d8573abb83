/*
 * Suspending contract that yields an install referrer as a ReferrerResult.
 */
package alarm;

import kotlin.coroutines.Continuation;

public interface ReferrerSource {
    Object fetchReferrer(Continuation<? super ReferrerResult> continuation);
}
