package app.networkcache.handlers;

import app.api.request.ApiRequests;
import com.google.common.base.Preconditions;
import requests.RequestFactories;

import java.util.Collection;

/**
 * Fetches by ids with no cache wrapper; a null collection fails at construction.
 */
public class SkinCareIdsRequest extends RequestFactories.RequestFactory {

  public final Collection<String> ids;

  public SkinCareIdsRequest(Collection<String> ids) {
    this.ids = (Collection<String>) Preconditions.checkNotNull(ids);
  }

  @Override
  public io.reactivex.Single createObservable() {
    return buildNetworkSingleWithResponseWrapper(ApiRequests.createGuidsOnlyRequest(ids))
        .I(io.reactivex.schedulers.Schedulers.io())
        .E(io.reactivex.schedulers.Schedulers.io());
  }
}
