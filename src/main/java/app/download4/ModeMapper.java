/*
 * Guava function that passes each DownloadResult, with the flag fixed at creation, to
 * MakeupDownloadTask.addIdSystemComponents. It returns that call's result, and create builds a new
 * instance on every call.
 */
package app.download4;

import app.download4.MakeupDownloadFactory.MakeupDownloadTask;

public final class ModeMapper
    implements com.google.common.base.Function<MakeupDownloadTask.DownloadResult, Object> {

  public final boolean enabled;

  public ModeMapper(boolean enabled) {
    this.enabled = enabled;
  }

  public static com.google.common.base.Function<MakeupDownloadTask.DownloadResult, Object>
      create(boolean enabled) {
    return new ModeMapper(enabled);
  }

  @Override
  public Object apply(MakeupDownloadTask.DownloadResult input) {
    return MakeupDownloadTask.addIdSystemComponents(enabled, input);
  }
}
