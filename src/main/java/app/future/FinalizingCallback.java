package app.future;

import com.google.common.util.concurrent.FutureCallback;

/**
 * A callback which also supports a finally operation, run after success or failure when adapted by
 * {@link FutureUtils#adapt(FinalizingCallback)}.
 */
public interface FinalizingCallback<V> extends FutureCallback<V> {
  /**
   * When adapted, this runs after onSuccess or onFailure, even if either of them throws.
   */
  void onFinally();
}
