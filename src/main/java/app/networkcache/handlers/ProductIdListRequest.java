/*
 * Builds a wrapped network Single for a non-null collection of GUIDs, with both subscription and
 * delivery on the io scheduler; no policy or handler is involved.
 */
package app.networkcache.handlers;

import app.request.RequestFactory;
import com.google.common.base.Preconditions;
import requests.RequestFactories;

import java.util.Collection;

public class ProductIdListRequest extends RequestFactories.RequestFactory {

  public final Collection<String> items;

  public ProductIdListRequest(Collection<String> items) {
    this.items = (Collection<String>) Preconditions.checkNotNull(items);
  }

  @Override
  public io.reactivex.Single build() {
    // subscribeOn moves the request itself off the subscribing thread, and observeOn keeps the
    // results on io too.
    return buildNetworkSingleWithResponseWrapper(RequestFactory.createGuidsAltRequest(items))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.schedulers.Schedulers.io());
  }
}
