package app.download4;

import java.io.File;

import app.download4.MakeupDownloadFactory.MakeupDownloadTask;

/**
 * Hands each downloaded file to moveToDestination and passes on the file that call returns.
 */
public final class FileLoader implements k60.Function<File, File> {

  public final MakeupDownloadTask task;

  public FileLoader(MakeupDownloadTask task) {
    this.task = task;
  }

  public static k60.Function<File, File> create(MakeupDownloadTask task) {
    return new FileLoader(task);
  }

  @Override
  public File apply(File input) {
    return MakeupDownloadTask.moveToDestination(task, input);
  }
}
