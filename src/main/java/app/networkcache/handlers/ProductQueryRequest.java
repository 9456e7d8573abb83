/*
 * Queries products by filter type and query string, then routes the wrapped network response
 * through the policy with the default handler. The filter type must be non-null; query may be null
 * and is passed on as is.
 */
package app.networkcache.handlers;

import com.renvivel.perfectlib.ymk.utility.networkcache.DataHandlers;

import com.google.common.base.Preconditions;
import requests.RequestFactories;
import shade.ShadeRequests;

public final class ProductQueryRequest extends RequestFactories.RequestFactory {
  public final ShadeRequests.Type filterType;
  public final String query;

  public ProductQueryRequest(ShadeRequests.Type filterType, String query) {
    this.filterType = (ShadeRequests.Type) Preconditions.checkNotNull(filterType);
    this.query = query;
  }

  @Override
  public io.reactivex.Single build() {
    return policy.request(DataHandlers.defaultHandler(),
                             buildNetworkSingleWithResponseWrapper(ShadeRequests.create(filterType, query)));
  }
}
