/*
 * Fetches one skin care item by name through a fetcher built from that name, then routes the
 * wrapped response through the policy with the default handler; name is not null-checked.
 */
package app.networkcache.handlers;

import com.renvivel.perfectlib.ymk.utility.networkcache.DataHandlers;

import dordenix.DordeNixRequests;
import requests.RequestFactories;

public class SkinCareDetailRequest extends RequestFactories.RequestFactory {

  public final String name;

  public SkinCareDetailRequest(String name) {
    this.name = name;
  }

  @Override
  public io.reactivex.Single build() {
    return policy.request(DataHandlers.defaultHandler(),
                             buildNetworkSingleWithResponseWrapper(DordeNixRequests.createDordeNixFetcher(name)));
  }
}
