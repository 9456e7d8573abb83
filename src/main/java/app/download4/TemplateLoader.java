/*
 * Guava AsyncFunction that continues a future chain by passing a TemplateUtil.Builder to
 * MakeupDownloadTask.loadTemplate for the held task and returning that future. The raw
 * ListenableFuture type means the next stage sees Object.
 */
package app.download4;

import com.renvivel.perfectlib.ph.template.TemplateUtil;

import com.google.common.util.concurrent.ListenableFuture;

import app.download4.MakeupDownloadFactory.MakeupDownloadTask;

public final class TemplateLoader
    implements com.google.common.util.concurrent.AsyncFunction<TemplateUtil.Builder, Object> {

  public final MakeupDownloadTask task;

  public TemplateLoader(MakeupDownloadTask task) {
    this.task = task;
  }

  public static com.google.common.util.concurrent.AsyncFunction<TemplateUtil.Builder, Object> create(MakeupDownloadTask task) {
    return new TemplateLoader(task);
  }

  @Override
  public ListenableFuture apply(TemplateUtil.Builder input) {
    return MakeupDownloadTask.loadTemplate(task, input);
  }
}
