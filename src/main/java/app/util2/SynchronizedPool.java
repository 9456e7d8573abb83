/*
 * Adds locking to SimplePool: acquire and release each run while holding the lock object, so
 * concurrent callers see size and items in a consistent state.
 */
package app.util2;

/** Synchronized pool of objects. */
public class SynchronizedPool extends SimplePool {
  /** Guarded object pool lock. */
  public final Object lock = new Object();

  public SynchronizedPool(int maxPoolSize) {
    super(maxPoolSize);
  }

  @Override
  public boolean release(Object instance) {
    synchronized (lock) {
      return super.release(instance);
    }
  }

  @Override
  public Object acquire() {
    synchronized (lock) {
      return super.acquire();
    }
  }
}
