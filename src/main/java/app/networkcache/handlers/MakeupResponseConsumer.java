/*
 * Adapts invalidateIfModified to an RxJava Consumer so that CacheableRequest.build can attach it
 * with doOnSuccess. Each accept casts the emitted value to a RequestTask.Response and pairs it
 * with the request captured at creation.
 */
package app.networkcache.handlers;

import app.download3.RequestTask;

public final class MakeupResponseConsumer implements io.reactivex.functions.Consumer {
  public final CacheableRequest request;

  public MakeupResponseConsumer(CacheableRequest request) {
    this.request = request;
  }

  @Override
  public void accept(Object response) {
    CacheableRequest.invalidateIfModified(request, (RequestTask.Response) response);
  }

  public static io.reactivex.functions.Consumer create(CacheableRequest request) {
    return new MakeupResponseConsumer(request);
  }
}
