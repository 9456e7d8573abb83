/*
 * Caches shade finder recommend info as JSON in a preference with a one-day timestamp trigger.
 * apply saves each response and returns it, and loadFromCache rebuilds the info into an
 * already-completed future. An empty entry fails with CacheMissingException, and a parse error or
 * null result fails with that error, so callers see one failure path.
 */
package app.networkcache.handlers;

import android.text.TextUtils;

import com.renvivel.perfectlib.ymk.utility.networkcache.DataHandlers;
import com.google.common.util.concurrent.Futures;

import app.cache.CacheStrategies;
import com.google.common.base.Preconditions;
import init.SdkConfig;
import prefs.CachedPreference;
import shadefinder.ShadeFinderRecommendInfo;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Type;

/**
 * A handler for Shade Finder Recommend Info data.
 */
public final class ShadeFinderRecommendHandler implements CacheStrategies.CacheFunction {

  public final com.google.gson.Gson converter = SdkConfig.defaultConfig;

  /**
   * Field order matters here: both this field and responseType receive this before construction
   * finishes.
   */
  public final CachedPreference cacheConfig = new ShadeFinderRecommendCacheConfig(this);

  public final Type responseType = new ShadeFinderRecommendTypeToken(this).getType();

  @Override
  public Object apply(Object response) {
    return saveToCache((ShadeFinderRecommendInfo) response);
  }

  public ShadeFinderRecommendInfo saveToCache(ShadeFinderRecommendInfo response) {
    cacheConfig.setValue(converter.toJson(response));
    return response;
  }

  public ListenableFuture loadFromCache() {
    String cache = cacheConfig.getValue();
    if (TextUtils.isEmpty(cache)) {
      return Futures.immediateFailedFuture(new DataHandlers.CacheMissingException());
    }
    try {
      // checkNotNull turns a JSON null result into a failed future rather than a successful null
      // value.
      return Futures.immediateFuture(Preconditions.checkNotNull((ShadeFinderRecommendInfo) converter.fromJson(cache, responseType)));
    } catch (Throwable error) {
      return Futures.immediateFailedFuture(error);
    }
  }
}
