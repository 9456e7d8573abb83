/*
 * Store handler backed by a fresh ProductMappingCacheStore for the given key.
 */
package app.networkcache.handlers;

import com.renvivel.perfectlib.ymk.utility.networkcache.DataHandlers;

public final class ProductMappingHandler extends DataHandlers.StoreHandler {
  public ProductMappingHandler(final String key) {
    super(new ProductMappingCacheStore(key));
  }
}
