/*
 * Fetches skin care products for a non-null list of ids through a products task, then routes the
 * wrapped response through the policy with the default handler. The list is kept by reference, not
 * copied.
 */
package app.networkcache.handlers;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.SkinCareRequests;
import com.renvivel.perfectlib.ymk.utility.networkcache.DataHandlers;

import com.google.common.base.Preconditions;
import requests.RequestFactories;

import java.util.List;

public class SkinCareListRequest extends RequestFactories.RequestFactory {
  public final List<String> ids;

  public SkinCareListRequest(List<String> ids) {
    this.ids = (List<String>) Preconditions.checkNotNull(ids);
  }

  @Override
  public io.reactivex.Single build() {
    return policy.request(DataHandlers.defaultHandler(), buildNetworkSingleWithResponseWrapper(SkinCareRequests.newProductsTask(ids)));
  }
}
