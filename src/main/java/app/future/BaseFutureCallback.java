package app.future;

/** Base implementation for {@link FinalizingCallback}. */
public abstract class BaseFutureCallback implements FinalizingCallback {
 
  /** Exception type of the shared instance below. */
  public static class StopException extends RuntimeException {
  }

  /** Shared exception instance available to subclasses. */
  public final StopException stopSignal = new StopException();

  /**
   * Does nothing by default, so subclasses need not override it.
   */
  @Override
  public void onFinally() {
  }
}
