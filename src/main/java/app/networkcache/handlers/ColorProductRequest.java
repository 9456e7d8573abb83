/*
 * Builds a product-mapping request for one non-null code and hands it to the inherited policy with
 * a ProductMappingHandler keyed by that same code, whose store writes under it.
 */
package app.networkcache.handlers;

import com.google.common.base.Preconditions;
import productmapping.ProductMappingRequests;
import requests.RequestFactories;

public final class ColorProductRequest extends RequestFactories.RequestFactory {

  public final String code;

  public ColorProductRequest(String code) {
    this.code = (String) Preconditions.checkNotNull(code);
  }

  @Override
  public io.reactivex.Single build() {
    return policy.request(new ProductMappingHandler(code), buildNetworkSingle(ProductMappingRequests.createRequestBuilder(code)));
  }
}
