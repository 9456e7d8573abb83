package app.download4;

import app.download4.MakeupDownloadFactory.MakeupDownloadTask;
import io.reactivex.functions.Consumer;

/**
 * Counts each received SKU guid as downloaded on the held task (the SKU download's doOnSuccess).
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
    MakeupDownloadTask.countSkuDownload(task, input);
  }
}
