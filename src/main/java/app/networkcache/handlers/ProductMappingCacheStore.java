/*
 * Caches product mapping responses as JSON, one preference entry per key, so different codes don't
 * overwrite each other. transform stores the response and returns the same object.
 */
package app.networkcache.handlers;

import com.renvivel.common.utility.DatabaseSharedPreferences;

import app.cache.DatabasePreferences;
import init.SdkConfig;
import productmapping.ProductMappingResponse;
import requests.ResponseTransformer;

public final class ProductMappingCacheStore implements ResponseTransformer {

  public final DatabasePreferences store = new DatabasePreferences(DatabaseSharedPreferences.get("com.torletro.youcammakeup.utility.networkcache.GetProductMappingCacheProvider"));
  /**
   * Supplied by ProductMappingHandler from the request's code, which ColorProductRequest has
   * already checked for null.
   */
  public final String key;

  public ProductMappingCacheStore(String key) {
    this.key = key;
  }

  @Override
  public Object transform(Object response) {
    return saveAndReturn((ProductMappingResponse) response);
  }

  public void save(ProductMappingResponse response) {
    store.putStringIfChanged(key, SdkConfig.defaultConfig.toJson(response));
  }

  public ProductMappingResponse saveAndReturn(ProductMappingResponse response) {
    save(response);
    return response;
  }
}
