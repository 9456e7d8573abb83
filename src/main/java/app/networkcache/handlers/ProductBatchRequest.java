/*
 * Requests metadata for a collection of GUIDs and passes the result through a
 * MakeupItemMetadataHandler. The one-argument constructor defaults strict to false.
 */
package app.networkcache.handlers;

import app.request.RequestFactory;
import com.google.common.base.Preconditions;
import requests.RequestFactories;

import java.util.Collection;

public class ProductBatchRequest extends RequestFactories.RequestFactory {
  public final Collection<String> items;
  /**
   * Passed on as the handler's storeInDb flag: true saves raw JSON by GUID, false inserts DAO rows
   * by id.
   */
  public final boolean strict;

  public ProductBatchRequest(Collection<String> items) {
    this(items, false);
  }

  public ProductBatchRequest(Collection<String> items, boolean strict) {
    this.items = (Collection<String>) Preconditions.checkNotNull(items);
    this.strict = strict;
  }

  @Override
  public io.reactivex.Single build() {
    return policy.request(new MakeupItemMetadataHandler(items, strict), buildNetworkSingle(RequestFactory.createGuidsRequest(items)));
  }
}
