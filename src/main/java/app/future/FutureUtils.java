package app.future;

import app.cache.ExceptionUtils;
import app.concurrent.ThreadPools;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import com.google.common.base.Preconditions;

/** Utilities for {@link ListenableFuture}. */
public abstract class FutureUtils {

  /**
   * Adds a callback on main thread for handling future completion.
   * 
   * @see FutureUtils#addCallback(ListenableFuture, FutureCallback, Executor)
   */
  public static ListenableFuture addMainCallback(final ListenableFuture future, final FutureCallback callback) {
    // The callback runs on ThreadPools.MAIN. See addCallback for how finalizing callbacks are
    // adapted.
    return addCallback(future, callback, ThreadPools.MAIN);
  }  
  
  /**
   * Adds a callback for handling future completion. <br>
   * A {@link FinalizingCallback} is adapted so that its {@link FinalizingCallback#onFinally()} runs
   * after success or failure.
   * 
   * @param future future to add a callback
   * @param callback a callback
   * @param executor a Executor
   * @return the given future
   */
  public static ListenableFuture addCallback(final ListenableFuture future, final FutureCallback callback, final Executor executor) {
    // Adapting here makes onFinally run after either outcome. A plain FutureCallback is passed
    // through unchanged.
    Futures.addCallback(
        future,
        callback instanceof FinalizingCallback ? adapt((FinalizingCallback) callback) : callback,
        executor);
    // Returns the same future, not a derived stage, so callers can keep chaining on it.
    return future;
  }

  /**
   * Adapts a {@link FinalizingCallback} to {@link FutureCallback}.
   * 
   * @param fc a finalizing callback
   * @return a new instance of FutureCallback
   */
  public static FutureCallback adapt(final FinalizingCallback fc) {
    return new FinalizingCallbackAdapter(fc);
  }

  /**
   * Gets the result of {@code future}.
   * 
   * @throws RuntimeException
   *           the cause of an {@link ExecutionException}, as unchecked exception
   */
  public static Object getResult(final Future future) {
    try {
      // An interrupt does not end this wait; it continues until the future completes.
      return Uninterruptibles.getUninterruptibly(future);
    } catch (ExecutionException e) {
      // Unwraps the ExecutionException so callers see the task's own failure.
      throw ExceptionUtils.asRuntimeException(e.getCause());
    }
  }

  /**
   * Wraps a FinalizingCallback so that onFinally runs after either outcome.
   */
  public static class FinalizingCallbackAdapter implements FutureCallback {
    public final FinalizingCallback callback;

    public FinalizingCallbackAdapter(final FinalizingCallback callback) {
      // A null callback fails here, at construction, rather than later on completion.
      this.callback = Preconditions.checkNotNull(callback);
    }

    @Override
    public void onFailure(final Throwable t) {
      try {
        callback.onFailure(t);
      } finally {
        // In finally so cleanup still runs when onFailure throws. That exception then propagates
        // after onFinally.
        callback.onFinally();
      }
    }

    @Override
    public void onSuccess(final Object result) {
      try {
        callback.onSuccess(result);
      } finally {
        // Same as onFailure: onFinally runs even when onSuccess throws.
        callback.onFinally();
      }
    }
  }
}
