/*
 * Runnable that defers IdSystemDataHelper.saveDownloadedComponent for one raw Pair until it is
 * run.
 */
package app.download4;

import android.util.Pair;

public final class PairRunner implements Runnable {

  public final Pair pair;

  public PairRunner(Pair pair) {
    this.pair = pair;
  }

  public static Runnable create(Pair pair) {
    return new PairRunner(pair);
  }

  @Override
  public void run() {
    IdSystemDataHelper.saveDownloadedComponent(pair);
  }
}
