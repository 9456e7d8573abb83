/*
 * Process-wide singleton that holds the look list store and the SKU set handler shared by the
 * cache handlers, plus a list holding the store and that handler's callback.
 */
package app.networkcache.handlers;

import java.util.ArrayList;
import java.util.List;

public enum NetworkCacheRegistry {
  INSTANCE;

  public final List handlers = new ArrayList<>();

  public final LookListCacheStore lookListCacheStore = new LookListCacheStore();

  public final ShadeDataHandler shadeDataHandler;

  NetworkCacheRegistry() {
    handlers.add(lookListCacheStore);

    this.shadeDataHandler = ShadeDataHandler.create();

    this.handlers.add(shadeDataHandler.getCallback());
  }
}
