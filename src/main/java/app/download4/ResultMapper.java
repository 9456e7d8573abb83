/*
 * Guava function that wraps a MakeupDownloadTask as a Cancelable through Cancelables.of.
 * PatternLoader.load applies it over its item tasks to fill the SKU task's pool. It is stateless
 * and shared through INSTANCE.
 */
package app.download4;

import com.renvivel.perfectlib.internal.Cancelables;

import app.download4.MakeupDownloadFactory.MakeupDownloadTask;

public final class ResultMapper implements com.google.common.base.Function<MakeupDownloadTask, com.renvivel.perfectlib.Cancelable> {

  public static final ResultMapper INSTANCE = new ResultMapper();

  public static com.google.common.base.Function<MakeupDownloadTask, com.renvivel.perfectlib.Cancelable> instance() {
    return INSTANCE;
  }

  @Override
  public com.renvivel.perfectlib.Cancelable apply(MakeupDownloadTask input) {
    return Cancelables.of(input);
  }
}
