/*
 * Requests SKU sets for a collection of GUIDs through a supplier built from the items, the
 * forceRefresh flag and the channel mode. The result then goes through the policy with the default
 * handler.
 */
package app.networkcache.handlers;

import com.renvivel.perfectlib.ymk.utility.networkcache.DataHandlers;

import app.request.GuidSkuSetRequests;
import app.download3.RequestTask;
import requests.RequestFactories;
import app.task.ProviderHolder;

import java.util.Collection;

public final class ProductListRequest extends RequestFactories.RequestFactory {
  /**
   * forceRefresh and mode are read only in build, so set them before that call.
   */
  public boolean forceRefresh;
  public GuidSkuSetRequests.ProductChannel mode = GuidSkuSetRequests.ProductChannel.DEFAULT;
  public final Collection<String> items;

  public ProductListRequest(Collection<String> items) {
    // Stored with no null check and no copy, so changes the caller makes to the collection before
    // build are seen by the supplier.
    this.items = items;
  }

  @Override
  public io.reactivex.Single build() {
    return policy.request(DataHandlers.defaultHandler(), buildNetworkSingle(new RequestTask.Builder(
        new ProviderHolder(GuidSkuSetRequests.createSupplier(items, forceRefresh, mode)), GuidSkuSetRequests.parser())));
  }
}
