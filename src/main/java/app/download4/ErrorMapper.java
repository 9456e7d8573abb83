/*
 * RxJava function that forwards a failure, with the request tag fixed at creation, to
 * MakeupDownloadTask.logSkuFailure. It returns that call's result as the mapped value.
 */
package app.download4;

import app.download4.MakeupDownloadFactory.MakeupDownloadTask;
import io.reactivex.functions.Function;

public final class ErrorMapper implements Function<Throwable, Object> {

  public final String requestTag;

  public ErrorMapper(String requestTag) {
    this.requestTag = requestTag;
  }

  public static Function<Throwable, Object> create(String requestTag) {
    return new ErrorMapper(requestTag);
  }

  @Override
  public Object apply(Throwable input) {
    return MakeupDownloadTask.logSkuFailure(requestTag, input);
  }
}
