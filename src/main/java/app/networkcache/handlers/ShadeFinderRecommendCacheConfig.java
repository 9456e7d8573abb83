/*
 * Gives ShadeFinderRecommendHandler a string preference with a one-day timestamp trigger; one
 * literal names both the preference file and the key.
 */
package app.networkcache.handlers;

import com.renvivel.common.utility.DatabaseSharedPreferences;

import app.cache.DatabasePreferences;
import prefs.CachedPreference;
import prefs.StringPreference;

import java.util.concurrent.TimeUnit;

/**
 * Holds config for Shade Finder Recommend info cache.
 */
public class ShadeFinderRecommendCacheConfig extends CachedPreference {

  public final ShadeFinderRecommendHandler handler;

  /**
   * Called from the handler's field initializer with this, so the handler's later fields are still
   * unset at this point; don't read through it during construction.
   */
  public ShadeFinderRecommendCacheConfig(final ShadeFinderRecommendHandler handler) {
    this.handler = handler;
  }

  @Override
  public StringPreference createHolder() {
    return new StringPreference.PreferenceBuilder(new DatabasePreferences(DatabaseSharedPreferences.get("GetShadeFinderRecommendInfoDataHandler")),
        "GetShadeFinderRecommendInfoDataHandler").addTimestampTrigger(1L, TimeUnit.DAYS).build();
  }
}
