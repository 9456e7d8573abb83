/*
 * Fetches the skin care config through a new config task, then routes the wrapped response through
 * the policy with the default handler.
 */
package app.networkcache.handlers;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.SkinCareRequests;
import com.renvivel.perfectlib.ymk.utility.networkcache.DataHandlers;

import requests.RequestFactories;

public class SkinCareDefaultRequest extends RequestFactories.RequestFactory {

  @Override
  public io.reactivex.Single build() {
    return policy.request(DataHandlers.defaultHandler(), buildNetworkSingleWithResponseWrapper(SkinCareRequests.newConfigTask()));
  }
}
