/*
 * Gives FinalizingCallback subclasses empty success and finally handlers and logs every failure,
 * so a subclass overrides only the events it needs.
 */
package app.future;

import app.cache.Logger;

/** Default implementation of {@link FinalizingCallback}. */
public abstract class DefaultFutureCallback<V> implements FinalizingCallback<V> {

  @Override
  public void onSuccess(final V result) {
  }

  @Override
  public void onFailure(final Throwable t) {
    Logger.error("DefaultFutureCallback", "onFailure", t);
  }

  @Override
  public void onFinally() {
  }
}
