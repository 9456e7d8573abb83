package app.networkcache.handlers;

import app.request.SkuSetRequests;
import app.download3.RequestTask;
import requests.RequestFactories;
import requestutil.RequestSupplier;

/**
 * Stores results through SkinCareCacheHandler, which uses the registry's shared ShadeDataHandler.
 */
public final class LookupRequest extends RequestFactories.RequestFactory {
  @Override
  public io.reactivex.Single createObservable() {
    return cacheWrapper.wrap(new SkinCareCacheHandler(),
        buildNetworkSingle(new RequestTask.Builder(new RequestSupplier(SkuSetRequests.skuSetSupplier()), SkuSetRequests.skuSetParser())));
  }
}
