package app.networkcache.handlers;

import app.download3.RequestTask;

/**
 * Called once per response; CacheableRequest decides whether the body is stored.
 */
public final class MakeupResponseConsumer implements g70.c_2 {
  public final CacheableRequest request;

  public MakeupResponseConsumer(CacheableRequest request) {
    this.request = request;
  }

  @Override
  public void accept(Object response) {
    CacheableRequest.invalidateIfModified(request, (RequestTask.Response) response);
  }

  public static g70.c_2 create(CacheableRequest request) {
    return new MakeupResponseConsumer(request);
  }
}
