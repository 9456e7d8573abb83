package app.future;

import app.cache.Logger;

/** Default implementation of {@link FinalizingCallback}. */
public abstract class DefaultFutureCallback implements FinalizingCallback {

  @Override
  public void onSuccess(final Object result) {
  }

  @Override
  public void onFailure(final Throwable t) {
    // Failures are only logged here; subclasses override this to react to them.
    Logger.error("DefaultFutureCallback", "onFailure", t);
  }

  @Override
  public void onFinally() {
  }
}
