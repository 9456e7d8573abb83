/*
 * Describes a network request for a url whose successful response, delivered on the io scheduler,
 * reaches invalidateIfModified through a MakeupResponseConsumer. That method passes the body to a
 * store handler built over the registry's look list store, unless forceRefresh is true or the
 * server answered 304.
 */
package app.networkcache.handlers;

import dordenix.DordeNixRequests;
import app.download3.RequestTask;
import requests.RequestFactories;

public class CacheableRequest extends RequestFactories.RequestFactory {
  public final String url;
  public final boolean forceRefresh;

  public CacheableRequest(String url, boolean forceRefresh) {
    this.url = url;
    this.forceRefresh = forceRefresh;
  }

  public static void invalidateIfModified(final CacheableRequest request, final RequestTask.Response response) {
    // Hands a modified (non-304) response body to the look list cache unless the flag is set.
    if (!request.forceRefresh && response.getResponseCode() != 304) {
      final ShadeCacheHandler handler = new ShadeCacheHandler();
      handler.apply(response.getBody());
    }
  }

  @Override
  public io.reactivex.Single build() {
    // Because doOnSuccess comes after observeOn(io), the consumer runs on an io thread rather than
    // on the subscriber's thread.
    return buildNetworkSingleWithResponseWrapper(DordeNixRequests.createDordeNixFetcher(this.url))
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.schedulers.Schedulers.io())
      .doOnSuccess(MakeupResponseConsumer.create(this));
  }
}
