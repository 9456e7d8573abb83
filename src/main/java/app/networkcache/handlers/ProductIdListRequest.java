package app.networkcache.handlers;

import app.api.request.ApiRequests;
import com.google.common.base.Preconditions;
import requests.RequestFactories;

import java.util.Collection;

/**
 * Fetches by ids with no cache wrapper; a null collection fails at construction.
 */
public class ProductIdListRequest extends RequestFactories.RequestFactory {

  public final Collection<String> items;

  public ProductIdListRequest(Collection<String> items) {
    this.items = (Collection<String>) Preconditions.checkNotNull(items);
  }

  @Override
  public io.reactivex.Single createObservable() {
    return buildNetworkSingleWithResponseWrapper(ApiRequests.createGuidsAltRequest(items))
        .I(io.reactivex.schedulers.Schedulers.io())
        .E(io.reactivex.schedulers.Schedulers.io());
  }
}
