/*
 * RxJava zipper for PatternLoader.load. Once every per-request download Single has succeeded, it
 * receives their results as an Object array. It then delegates to PatternLoader.finish with the
 * same loader and pair, which commits the tasks and returns the first result.
 */
package app.download4;

import android.util.Pair;

import java.util.List;

import app.download3.Event;
import app.download4.MakeupDownloadFactory.MakeupDownloadTask;
import io.reactivex.SingleSource;

public final class PatternFinisher implements io.reactivex.functions.Function<Object[], Event.FileEvent> {

  public final PatternLoader loader;
  public final Pair<List<MakeupDownloadTask>, List<SingleSource<?>>> pair;

  public PatternFinisher(
      PatternLoader loader, Pair<List<MakeupDownloadTask>, List<SingleSource<?>>> pair) {
    this.loader = loader;
    this.pair = pair;
  }

  public static io.reactivex.functions.Function<Object[], Event.FileEvent> create(
      PatternLoader loader, Pair<List<MakeupDownloadTask>, List<SingleSource<?>>> pair) {
    return new PatternFinisher(loader, pair);
  }

  @Override
  public Event.FileEvent apply(Object[] input) {
    return PatternLoader.finish(loader, pair, input);
  }
}
