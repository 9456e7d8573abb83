/*
 * Subclass that fixes ShadeFinderRecommendInfo as its generic type, so getType yields it for Gson
 * parsing in the handler.
 */
package app.networkcache.handlers;

import shadefinder.ShadeFinderRecommendInfo;

/**
 * A type token for ShadeFinderRecommendHandler.
 */
class ShadeFinderRecommendTypeToken extends com.google.gson.reflect.TypeToken<ShadeFinderRecommendInfo> {

  public final ShadeFinderRecommendHandler handler;

  public ShadeFinderRecommendTypeToken(final ShadeFinderRecommendHandler handler) {
    this.handler = handler;
  }
}
