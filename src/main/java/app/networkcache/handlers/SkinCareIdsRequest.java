/*
 * Builds a wrapped network Single for a non-null collection of GUIDs through
 * createGuidsOnlyRequest, subscribed and observed on the io scheduler. It bypasses the policy, so
 * no handler sees the result.
 */
package app.networkcache.handlers;

import app.request.RequestFactory;
import com.google.common.base.Preconditions;
import requests.RequestFactories;

import java.util.Collection;

public class SkinCareIdsRequest extends RequestFactories.RequestFactory {

  public final Collection<String> ids;

  public SkinCareIdsRequest(Collection<String> ids) {
    this.ids = (Collection<String>) Preconditions.checkNotNull(ids);
  }

  @Override
  public io.reactivex.Single build() {
    return buildNetworkSingleWithResponseWrapper(RequestFactory.createGuidsOnlyRequest(ids))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.schedulers.Schedulers.io());
  }
}
