/*
 * Supplies the cached preference holder for the SKU set id list: a string preference in its own
 * preference file, keyed by the request type's value, with a one-day timestamp trigger.
 */
package app.networkcache.handlers;

import com.renvivel.common.utility.DatabaseSharedPreferences;

import app.cache.DatabasePreferences;
import prefs.StringPreference;

import java.util.concurrent.TimeUnit;

public class RacingModeCacheConfig extends RequestCacheConfig {

  public RacingModeCacheConfig() {
  }

  @Override
  public StringPreference createHolder() {
    return new StringPreference.PreferenceBuilder(new DatabasePreferences(DatabaseSharedPreferences.get("com.torletro.youcammakeup.utility.networkcache.GetRacingModeProvider")), RequestCacheConfig.ApiRequestType.GET_SKU_SET_ID_LIST.value).addTimestampTrigger(1L, TimeUnit.DAYS).build();
  }
}
