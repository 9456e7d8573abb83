/*
 * Guava function that hands a failure to MakeupDownloadTask.cleanUpOnFailure for the held task and
 * returns whatever that call returns. create builds a new instance on each call.
 */
package app.download4;

import app.download4.MakeupDownloadFactory.MakeupDownloadTask;

public final class ErrorHandler implements com.google.common.base.Function<Throwable, Object> {

  public final MakeupDownloadTask task;

  public ErrorHandler(MakeupDownloadTask task) {
    this.task = task;
  }

  public static com.google.common.base.Function<Throwable, Object> create(MakeupDownloadTask task) {
    return new ErrorHandler(task);
  }

  @Override
  public Object apply(Throwable input) {
    return MakeupDownloadTask.cleanUpOnFailure(task, input);
  }
}
