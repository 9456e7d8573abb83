/*
 * Fetches products of a type code for a locale as a wrapped network Single, subscribed and
 * observed on io, without using the policy. code must be non-null; locale is not checked.
 */
package app.networkcache.handlers;

import app.request.RequestFactory;
import com.google.common.base.Preconditions;
import requests.RequestFactories;

public class ProductRequest extends RequestFactories.RequestFactory {
  public final String code;
  public final String locale;

  public ProductRequest(String code, String locale) {
    this.code = (String) Preconditions.checkNotNull(code);
    this.locale = locale;
  }

  @Override
  public io.reactivex.Single build() {
    return buildNetworkSingleWithResponseWrapper(RequestFactory.createTypeRequest(code, locale))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.schedulers.Schedulers.io());
  }
}
