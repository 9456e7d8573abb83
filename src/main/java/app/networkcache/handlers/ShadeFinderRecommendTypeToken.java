package app.networkcache.handlers;

import shadefinder.ShadeFinderRecommendInfo;

/**
 * A type token for ShadeFinderRecommendHandler.
 */
class ShadeFinderRecommendTypeToken extends y60.a_2<ShadeFinderRecommendInfo> {

  public final ShadeFinderRecommendHandler handler;

  public ShadeFinderRecommendTypeToken(final ShadeFinderRecommendHandler handler) {
    this.handler = handler;
  }
}
