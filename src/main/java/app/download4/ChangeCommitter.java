/*
 * Runnable that defers PatternLoader.persistChanges for one loader and its pair of item tasks and
 * result sources, so the commit can run inside a database transaction.
 */
package app.download4;

import android.util.Pair;

import java.util.List;

import app.download4.MakeupDownloadFactory.MakeupDownloadTask;
import io.reactivex.SingleSource;

public final class ChangeCommitter implements Runnable {

  public final PatternLoader loader;
  public final Pair<List<MakeupDownloadTask>, List<SingleSource<?>>> pair;

  public ChangeCommitter(
      PatternLoader loader, Pair<List<MakeupDownloadTask>, List<SingleSource<?>>> pair) {
    this.loader = loader;
    this.pair = pair;
  }

  /**
   * PatternLoader.finish calls this and passes the result to SqlExecutor.runInTransaction.
   */
  public static Runnable create(
      PatternLoader loader, Pair<List<MakeupDownloadTask>, List<SingleSource<?>>> pair) {
    return new ChangeCommitter(loader, pair);
  }

  @Override
  public void run() {
    PatternLoader.persistChanges(loader, pair);
  }
}
