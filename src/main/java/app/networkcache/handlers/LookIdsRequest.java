/*
 * Requests SKU data for a set of GUIDs through the inherited policy with the default handler.
 */
package app.networkcache.handlers;

import com.renvivel.perfectlib.ymk.utility.networkcache.DataHandlers;

import app.store.SkuByGuidRequests;
import requests.RequestFactories;

import java.util.Collection;

public class LookIdsRequest extends RequestFactories.RequestFactory {

  public final Collection<String> ids;

  public LookIdsRequest(Collection<String> ids) {
    // ImmutableList.copyOf snapshots the ids, so later changes to the caller's collection don't
    // alter the request; it throws on a null collection or a null element.
    this.ids = com.google.common.collect.ImmutableList.copyOf(ids);
  }

  @Override
  public io.reactivex.Single build() {
    return policy.request(DataHandlers.defaultHandler(), buildNetworkSingle(SkuByGuidRequests.create(ids)));
  }
}
