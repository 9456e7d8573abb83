package app.networkcache.handlers;

import app.download3.RequestTask;
import app.download3.ResponseConverter;
import app.request.GuidSkuSetRequests;
import app.task.ProviderHolder;
import com.google.common.base.Preconditions;
import init.SdkConfig;
import requests.RequestFactories;
import skuset.SkuSetInfoResponse;

import java.util.Collection;

/**
 * The SDK's SKU sets by guid in full (ApplyEffectUtility.querySkuSets); its Single hands on the
 * server's answer in its RequestTask.Response, whose body is the SkuSetInfoResponse.
 */
public final class SkuSetInfoRequest extends RequestFactories.RequestFactory {

  public final Collection<String> guids;

  public SkuSetInfoRequest(Collection<String> guids) {
    this.guids = (Collection<String>) Preconditions.checkNotNull(guids);
  }

  @Override
  public io.reactivex.Single build() {
    return buildNetworkSingleWithResponseWrapper(new RequestTask.Builder(
        new ProviderHolder(GuidSkuSetRequests.createSupplier(guids, false, GuidSkuSetRequests.ProductChannel.DEFAULT)),
        new ResponseConverter.GsonResponseConverter(SdkConfig.defaultConfig, new com.google.gson.reflect.TypeToken<SkuSetInfoResponse>() {})));
  }
}
