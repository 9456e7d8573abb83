/*
 * Guava function that hands each DownloadResult to MakeupDownloadTask.finish along with the held
 * task and returns the result. This lets the finishing step run as a transform, and create builds
 * a new instance per call.
 */
package app.download4;

import app.download4.MakeupDownloadFactory.MakeupDownloadTask;

public final class StatusMapper implements com.google.common.base.Function<MakeupDownloadTask.DownloadResult, Object> {

  public final MakeupDownloadTask task;

  public StatusMapper(MakeupDownloadTask task) {
    this.task = task;
  }

  public static com.google.common.base.Function<MakeupDownloadTask.DownloadResult, Object> create(MakeupDownloadTask task) {
    return new StatusMapper(task);
  }

  @Override
  public Object apply(MakeupDownloadTask.DownloadResult input) {
    return MakeupDownloadTask.finish(task, input);
  }
}
