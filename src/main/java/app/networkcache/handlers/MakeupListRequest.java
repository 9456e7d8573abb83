/*
 * Builds a plain network Single for a non-null list of ids. Unlike the policy-based requests here,
 * it is not given a handler, so this class caches nothing.
 */
package app.networkcache.handlers;

import app.request.RequestFactory;
import com.google.common.base.Preconditions;
import requests.RequestFactories;

import java.util.List;

public final class MakeupListRequest extends RequestFactories.RequestFactory {
  public final List<String> ids;

  public MakeupListRequest(List<String> ids) {
    this.ids = (List<String>) Preconditions.checkNotNull(ids);
  }

  @Override
  public io.reactivex.Single build() {
    return buildNetworkSingle(RequestFactory.createIdsRequest(ids));
  }
}
