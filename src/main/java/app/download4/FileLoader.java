/*
 * Guava function that passes an unzipped folder to MakeupDownloadTask.moveUnzippedFolder for the
 * held task. It returns the File that call gives back, so the move can run as a transform step.
 */
package app.download4;

import java.io.File;

import app.download4.MakeupDownloadFactory.MakeupDownloadTask;

public final class FileLoader implements com.google.common.base.Function<File, File> {

  public final MakeupDownloadTask task;

  public FileLoader(MakeupDownloadTask task) {
    this.task = task;
  }

  public static com.google.common.base.Function<File, File> create(MakeupDownloadTask task) {
    return new FileLoader(task);
  }

  @Override
  public File apply(File input) {
    return MakeupDownloadTask.moveUnzippedFolder(task, input);
  }
}
