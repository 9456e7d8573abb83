package app.networkcache.handlers;

import app.store.SkuByGuidRequests;
import com.google.common.base.Preconditions;
import requests.RequestFactories;

import java.util.Collection;

/**
 * The products that SKU items belong to (the store's product-guid-by-SKU request); its Single
 * hands on the parsed ProductGuidBySkuResponse.
 */
public final class ProductGuidBySkuRequest extends RequestFactories.RequestFactory {

  public final Collection<String> skuItemGuids;

  public ProductGuidBySkuRequest(Collection<String> skuItemGuids) {
    this.skuItemGuids = (Collection<String>) Preconditions.checkNotNull(skuItemGuids);
  }

  @Override
  public io.reactivex.Single build() {
    return buildNetworkSingle(SkuByGuidRequests.create(skuItemGuids));
  }
}
