/*
 * Handles a corrupt store by rethrowing the CorruptionException unchanged, so the operation that
 * found the corruption fails with it.
 */
package app.datastore3;

import androidx.datastore.core.CorruptionException;

import kotlin.coroutines.Continuation;
import app.datastore2.CorruptionHandler;

public final class RethrowingCorruptionHandler implements CorruptionHandler {
  @Override
  public Object handleCorruption(final CorruptionException exception, final Continuation continuation) {
    // sneakyThrow never returns; the throw in front of it only tells the compiler that this path
    // ends here.
    throw sneakyThrow(exception);
  }

  // Rethrows the checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
