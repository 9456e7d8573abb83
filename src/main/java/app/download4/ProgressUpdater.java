/*
 * Progress callback that writes each reported value straight into the held MakeupDownloadTask via
 * setProgress. create builds a new one per task.
 */
package app.download4;

import app.download3.ProgressCallback;
import app.download4.MakeupDownloadFactory.MakeupDownloadTask;

public final class ProgressUpdater implements ProgressCallback {

  public final MakeupDownloadTask task;

  public ProgressUpdater(MakeupDownloadTask task) {
    this.task = task;
  }

  public static ProgressCallback create(MakeupDownloadTask task) {
    return new ProgressUpdater(task);
  }

  @Override
  public void onProgress(double progress) {
    task.setProgress(progress);
  }
}
