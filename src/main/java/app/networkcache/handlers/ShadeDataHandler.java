package app.networkcache.handlers;

import init.SdkConfig;
import prefs.CachedPreference;
import requests.ResponseHandler;
import shadedata.ShadeData;

/**
 * Response handler for ShadeData; its cache is RacingModeCacheConfig, which has a one-day
 * timestamp trigger.
 */
public class ShadeDataHandler extends ResponseHandler {

  public ShadeDataHandler(com.google.gson.Gson converter, com.google.gson.reflect.TypeToken typeToken, CachedPreference cache) {
    super(converter, typeToken, cache);
  }

  /**
   * Wires the shared converter, the ShadeData type token and the racing-mode cache.
   */
  public static ShadeDataHandler create() {
    return new ShadeDataHandler(SdkConfig.defaultConfig, new ShadeDataTypeToken(), new RacingModeCacheConfig());
  }

  @Override
  public Object transform(Object response) {
    return saveAndReturn((ShadeData) response);
  }

  /**
   * Delivers the response and returns it unchanged.
   */
  public ShadeData saveAndReturn(ShadeData from) {
    deliverResponse(from);
    return from;
  }
}
