/*
 * RxJava consumer that calls MakeupDownloadTask.putIdSystemComponent with the held task map for
 * each received string. The map is held by reference, not copied, so the call sees the caller's
 * own map.
 */
package app.download4;

import java.util.Map;

import app.download4.MakeupDownloadFactory.MakeupDownloadTask;
import io.reactivex.functions.Consumer;

public final class KeyRemover implements Consumer<String> {

  public final Map<String, MakeupDownloadTask> map;

  public KeyRemover(Map<String, MakeupDownloadTask> map) {
    this.map = map;
  }

  public static Consumer<String> create(Map<String, MakeupDownloadTask> map) {
    return new KeyRemover(map);
  }

  @Override
  public void accept(String input) {
    MakeupDownloadTask.putIdSystemComponent(map, input);
  }
}
