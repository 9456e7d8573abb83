/*
 * Requests one page of GUIDs, passing count to createGuidsPageRequest alongside the items, and
 * routes the result through the policy with the default handler.
 */
package app.networkcache.handlers;

import com.renvivel.perfectlib.ymk.utility.networkcache.DataHandlers;

import app.request.RequestFactory;
import com.google.common.base.Preconditions;
import requests.RequestFactories;

import java.util.Collection;

public final class ProductCollectionRequest extends RequestFactories.RequestFactory {

  public final Collection<String> items;
  /**
   * Not checked here; any range rule, such as for zero or negative counts, rests with
   * createGuidsPageRequest.
   */
  public final int count;

  public ProductCollectionRequest(Collection<String> items, int count) {
    this.items = (Collection<String>) Preconditions.checkNotNull(items);
    this.count = count;
  }

  @Override
  public io.reactivex.Single build() {
    return policy.request(DataHandlers.defaultHandler(),
                             buildNetworkSingle(RequestFactory.createGuidsPageRequest(items, count)));
  }
}
