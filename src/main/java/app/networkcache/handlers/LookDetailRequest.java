/*
 * Fetches one item by key through ProductRequests.createByType and routes the network Single
 * through the inherited policy with the default data handler; a null key fails at construction.
 */
package app.networkcache.handlers;

import com.renvivel.perfectlib.ymk.utility.networkcache.DataHandlers;

import app.store.ProductRequests;
import com.google.common.base.Preconditions;
import requests.RequestFactories;

public class LookDetailRequest extends RequestFactories.RequestFactory {

  public final String key;

  public LookDetailRequest(String key) {
    this.key = (String) Preconditions.checkNotNull(key);
  }

  @Override
  public io.reactivex.Single build() {
    return policy.request(DataHandlers.defaultHandler(), buildNetworkSingle(ProductRequests.createByType(key)));
  }
}
