/*
 * Response store handler bound to the registry's single ShadeDataHandler, so every instance shares
 * that handler.
 */
package app.networkcache.handlers;

import com.renvivel.perfectlib.ymk.utility.networkcache.DataHandlers;

public class SkinCareCacheHandler extends DataHandlers.ResponseStoreHandler {
  public SkinCareCacheHandler() {
    super(NetworkCacheRegistry.INSTANCE.shadeDataHandler);
  }
}
