package app.networkcache.handlers;

import app.request.ApiRequests;
import base.Preconditions;
import requests.RequestFactories;

public class ShadeQueryRequest extends RequestFactories.RequestFactory {
  public final String code;
  public final String locale;

  /**
   * code is required; locale may be null. The result is not cached.
   */
  public ShadeQueryRequest(String code, String locale) {
    this.code = (String) Preconditions.checkNotNull(code);
    this.locale = locale;
  }

  @Override
  public b70.h_2 createObservable() {
    return buildNetworkSingleWithResponseWrapper(ApiRequests.createTypedRequest(code, locale))
        .I(y70.a_2.c())
        .E(y70.a_2.c());
  }
}
