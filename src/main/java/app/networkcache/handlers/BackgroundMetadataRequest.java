package app.networkcache.handlers;

import app.task.ProviderHolder;
import app.download3.RequestTask;
import app.store.BackgroundRequests;
import com.google.common.base.Preconditions;
import requests.RequestFactories;

import java.util.Collection;

/**
 * The SDK's backgrounds by guid (the store's background request); its Single hands on the
 * server's answer in its RequestTask.Response, whose body is the BackgroundResponse.
 */
public final class BackgroundMetadataRequest extends RequestFactories.RequestFactory {

  public final Collection<String> guids;

  public BackgroundMetadataRequest(Collection<String> guids) {
    this.guids = (Collection<String>) Preconditions.checkNotNull(guids);
  }

  @Override
  public io.reactivex.Single build() {
    return buildNetworkSingleWithResponseWrapper(
        new RequestTask.Builder(new ProviderHolder(BackgroundRequests.createSupplier(guids)), BackgroundRequests.createParser()));
  }
}
