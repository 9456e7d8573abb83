package app.future;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.base.Preconditions;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

/** Provides utility methods for continuation style transformations. */
public final class FluentFuture<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> {
  /**
   * Every Future call forwards to the wrapped future.
   */
  public FluentFuture(final ListenableFuture<V> future) {
    super(future);
  }

  /** Casts or wraps {@code future} as a {@link FluentFuture}. */
  public static <V> FluentFuture<V> from(final ListenableFuture<V> future) {
    // Avoids wrapping a future that is already fluent.
    return future instanceof FluentFuture ? (FluentFuture<V>) future : new FluentFuture<>(future);
  }

  /** @see FutureUtils#addCallback(ListenableFuture, FutureCallback, Executor) */
  public FluentFuture<V> addCallback(final FutureCallback<? super V> callback, final Executor executor) {
    // The callback is attached to the wrapped future itself. The result wraps that same future,
    // not a new stage.
    return from(FutureUtils.addCallback(delegate(), callback, executor));
  }

  /**
   * Returns a new {@code FluentFuture} which recovers from a failure of {@code exceptionType} by
   * applying {@code fallback}, run on a direct executor.
   */
  public <X extends Throwable> FluentFuture<V> catching(final Class<X> exceptionType, final Function<? super X, ? extends V> fallback) {
    // With a direct executor the fallback runs on the thread that completes the failure, so it
    // should be light.
    return catching(exceptionType, fallback, MoreExecutors.directExecutor());
  }

  /** @see #catching(Class, Function) */
  public <X extends Throwable> FluentFuture<V> catching(final Class<X> exceptionType, final Function<? super X, ? extends V> fallback, final Executor executor) {
    // Failures of other types pass through unchanged to the returned future.
    return from(Futures.catching(delegate(), exceptionType, fallback, executor));
  }

  /** Applies {@code transformer} to this future and returns its result. */
  public <T> FluentFuture<T> applyTransformer(final Function<? super FluentFuture<V>, ? extends ListenableFuture<T>> transformer) {
    // The transformer must return a FluentFuture. Any other result fails here with a
    // ClassCastException.
    return (FluentFuture<T>) Preconditions.checkNotNull(transformer, "transformer can't be null").apply(this);
  }

  /**
   * Returns a new {@code FluentFuture} whose result is {@code function} applied to the result of this
   * future, run on a direct executor.
   * 
   * @see Futures#transform
   */
  public <T> FluentFuture<T> transform(final Function<? super V, ? extends T> function) {
    // Same direct-executor caveat as catching: the function runs on the completing thread.
    return transform(function, MoreExecutors.directExecutor());
  }

  /** @see #transform(Function) */
  public <T> FluentFuture<T> transform(final Function<? super V, ? extends T> function, final Executor executor) {
    return from(Futures.transform(delegate(), function, executor));
  }

  /**
   * Returns a new {@code FluentFuture} whose result is taken from the future that {@code function}
   * returns for the result of this future, run on a direct executor.
   * 
   * @see Futures#transformAsync
   */
  public <T> FluentFuture<T> transformAsync(final AsyncFunction<? super V, ? extends T> function) {
    return transformAsync(function, MoreExecutors.directExecutor());
  }

  /** @see #transformAsync(AsyncFunction) */
  public <T> FluentFuture<T> transformAsync(final AsyncFunction<? super V, ? extends T> function, final Executor executor) {
    // The returned future completes only when the future produced by the function completes.
    return from(Futures.transformAsync(delegate(), function, executor));
  }
}
