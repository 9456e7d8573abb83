/*
 * Requests sync data for a non-null collection of ids. A RequestTask builder pairs a GUID request
 * supplier with a Gson converter typed to SyncResult, so the body is parsed with the shared SDK
 * Gson. The wrapped Single then goes through the policy with the default handler.
 */
package app.networkcache.handlers;

import com.renvivel.perfectlib.ymk.utility.networkcache.DataHandlers;

import com.google.common.base.Preconditions;
import app.download3.RequestTask;
import app.download3.ResponseConverter;
import app.store.ProductGuidsRequestSupplier;
import app.task.ProviderHolder;
import init.SdkConfig;
import model.SyncResult;
import requests.RequestFactories;

import java.util.Collection;

public final class ProductsByIdRequest extends RequestFactories.RequestFactory {
  public final Collection<String> ids;

  public ProductsByIdRequest(Collection<String> ids) {
    this.ids = (Collection<String>) Preconditions.checkNotNull(ids);
  }

  @Override
  public io.reactivex.Single build() {
    return policy.request(DataHandlers.defaultHandler(),
                             buildNetworkSingleWithResponseWrapper(new RequestTask.Builder(new ProviderHolder(ProductGuidsRequestSupplier.of(ids)),
                                 new ResponseConverter.GsonResponseConverter(SdkConfig.defaultConfig, com.google.gson.reflect.TypeToken.get(SyncResult.class)))));
  }
}
