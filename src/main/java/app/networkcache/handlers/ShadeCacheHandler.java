/*
 * Store handler over the registry's shared look list store; every instance reuses that single
 * store.
 */
package app.networkcache.handlers;

import com.renvivel.perfectlib.ymk.utility.networkcache.DataHandlers;

public final class ShadeCacheHandler extends DataHandlers.StoreHandler {
  public ShadeCacheHandler() {
    super(NetworkCacheRegistry.INSTANCE.lookListCacheStore);
  }
}
