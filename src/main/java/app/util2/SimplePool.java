/*
 * Fixed-capacity pool that behaves like a stack: release pushes an instance onto items, acquire
 * pops the most recently released one, and size counts the filled slots.
 */
package app.util2;

import androidx.core.util.Pools;

/** Simple (non-synchronized) pool of objects. */
public class SimplePool implements Pools.Pool {
  public final Object[] items;

  public int size;

  public SimplePool(int maxPoolSize) {
    if (maxPoolSize <= 0) {
      throw new IllegalArgumentException("The max pool size must be > 0");
    }
    items = new Object[maxPoolSize];
  }

  @Override
  public Object acquire() {
    if (size > 0) {
      final int lastPooledIndex = size - 1;
      Object instance = items[lastPooledIndex];
      // Clearing the slot removes the pool's reference, so a handed-out object is no longer held
      // by the pool.
      items[lastPooledIndex] = null;
      size--;
      return instance;
    }
    return null;
  }

  @Override
  public boolean release(Object instance) {
    // Compares by identity against the filled slots, which costs O(size) per release. Releasing
    // the same object a second time throws instead of pooling it twice.
    if (isInPool(instance)) {
      throw new IllegalStateException("Already in the pool!");
    }
    if (size < items.length) {
      items[size] = instance;
      size++;
      return true;
    }
    return false;
  }

  public final boolean isInPool(Object instance) {
    for (int i = 0; i < size; i++) {
      if (items[i] == instance) {
        return true;
      }
    }
    return false;
  }
}
