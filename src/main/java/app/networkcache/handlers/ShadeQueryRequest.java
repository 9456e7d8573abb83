/*
 * Fetches items of a type code for a locale through createTypedRequest as a wrapped Single,
 * subscribed and observed on io, without using the policy. code must be non-null; locale may be
 * null.
 */
package app.networkcache.handlers;

import app.request.RequestFactory;
import com.google.common.base.Preconditions;
import requests.RequestFactories;

public class ShadeQueryRequest extends RequestFactories.RequestFactory {
  public final String code;
  public final String locale;

  public ShadeQueryRequest(String code, String locale) {
    this.code = (String) Preconditions.checkNotNull(code);
    this.locale = locale;
  }

  @Override
  public io.reactivex.Single build() {
    return buildNetworkSingleWithResponseWrapper(RequestFactory.createTypedRequest(code, locale))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.schedulers.Schedulers.io());
  }
}
