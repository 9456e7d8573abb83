/*
 * Requests the SKU set list through a supplier and parser, and runs it through the policy with a
 * SkinCareCacheHandler bound to the registry's shared ShadeDataHandler.
 */
package app.networkcache.handlers;

import app.request.SkuSetRequests;
import app.download3.RequestTask;
import requests.RequestFactories;
import app.task.ProviderHolder;

public final class LookupRequest extends RequestFactories.RequestFactory {
  @Override
  public io.reactivex.Single build() {
    return policy.request(new SkinCareCacheHandler(),
        buildNetworkSingle(new RequestTask.Builder(new ProviderHolder(SkuSetRequests.skuSetSupplier()), SkuSetRequests.skuSetParser())));
  }
}
