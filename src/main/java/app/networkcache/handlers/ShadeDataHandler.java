package app.networkcache.handlers;

import init.SdkConfig;
import prefs.CachedPreference;
import requests.ResponseHandler;
import skuset.SkuSetResponse;

/**
 * Response handler for the SKU set list (SkuSetResponse); its cache is RacingModeCacheConfig, which has a one-day
 * timestamp trigger.
 */
public class ShadeDataHandler extends ResponseHandler {

  public ShadeDataHandler(com.google.gson.Gson converter, com.google.gson.reflect.TypeToken typeToken, CachedPreference cache) {
    super(converter, typeToken, cache);
  }

  /**
   * Wires the shared converter, the SkuSetResponse type token and the racing-mode cache.
   */
  public static ShadeDataHandler create() {
    return new ShadeDataHandler(SdkConfig.defaultConfig, new ShadeDataTypeToken(), new RacingModeCacheConfig());
  }

  @Override
  public Object transform(Object response) {
    return saveAndReturn((SkuSetResponse) response);
  }

  /**
   * Delivers the response and returns it unchanged.
   */
  public SkuSetResponse saveAndReturn(SkuSetResponse from) {
    deliverResponse(from);
    return from;
  }
}
