/*
 * Persists one look list response as JSON under a single preference entry and reads it back.
 * transform saves each response passing through and returns the same object, so it can sit in a
 * response chain.
 */
package app.networkcache.handlers;

import com.renvivel.common.utility.DatabaseSharedPreferences;

import app.cache.DatabasePreferences;
import init.SdkConfig;
import app.response.LookListResponse;
import requests.ResponseTransformer;

public final class LookListCacheStore implements ResponseTransformer {

  public final DatabasePreferences store = new DatabasePreferences(DatabaseSharedPreferences.get("com.torletro.youcammakeup.utility.networkcache.GetLookListCacheProvider"));

  /**
   * The methods below use the literal "cacheKey" rather than this field; both hold the same text.
   */
  public final String key = "cacheKey";

  @Override
  public Object transform(Object response) {
    return saveAndReturn((LookListResponse) response);
  }

  public LookListResponse getLookList() {
    return (LookListResponse) SdkConfig.defaultConfig.fromJson(store.getString("cacheKey", ""), LookListResponse.class);
  }

  public void saveLookList(LookListResponse lookListResponse) {
    store.putStringIfChanged("cacheKey", SdkConfig.defaultConfig.toJson(lookListResponse));
  }

  public LookListResponse saveAndReturn(LookListResponse lookListResponse) {
    saveLookList(lookListResponse);
    return lookListResponse;
  }

  public void clear() {
    // After removal, getLookList parses its empty-string default instead of a stored list.
    store.removeKey("cacheKey");
  }
}
