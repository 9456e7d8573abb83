/*
 * Base for request cache configs; each ApiRequestType value is the string key that a config, such
 * as RacingModeCacheConfig, uses for its preference.
 */
package app.networkcache.handlers;

import prefs.CachedPreference;

public abstract class RequestCacheConfig extends CachedPreference {
  public RequestCacheConfig() {
  }

  public enum ApiRequestType {
    GET_SKU_SET_ID_LIST("GET_SKU_SET_ID_LIST");

    public final String value;

    ApiRequestType(String value) {
      this.value = value;
    }
  }
}
