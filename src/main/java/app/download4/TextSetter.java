package app.download4;

import app.download4.MakeupDownloadFactory.MakeupDownloadTask;
import io.reactivex.functions.Consumer;

/**
 * Stores each received string as the guid of the held download task.
 */
public final class TextSetter implements Consumer<String> {

  public final MakeupDownloadTask task;

  public TextSetter(MakeupDownloadTask task) {
    this.task = task;
  }

  public static Consumer<String> create(MakeupDownloadTask task) {
    return new TextSetter(task);
  }

  @Override
  public void accept(String input) {
    MakeupDownloadTask.setGuid(task, input);
  }
}
