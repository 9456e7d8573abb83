/*
 * Fetches shade finder recommendations and routes them through the policy with a new
 * ShadeFinderRecommendHandler, which caches them.
 */
package app.networkcache.handlers;

import requests.RequestFactories;
import shadefinder.ShadeFinderRecommendRequests;

/**
 * A shade recommend request for Shade Finder.
 */
public class ShadeFinderRecommendRequest extends RequestFactories.RequestFactory {

  @Override
  public io.reactivex.Single build() {
    return policy.request(new ShadeFinderRecommendHandler(), buildNetworkSingle(ShadeFinderRecommendRequests.create()));
  }
}
