/*
 * Guava AsyncFunction that continues a future chain. Given a TemplateBundle, it returns the future
 * from MakeupDownloadTask.resolveTemplate for the held task.
 */
package app.download4;

import com.renvivel.perfectlib.ph.template.TemplateUtil;

import com.google.common.util.concurrent.ListenableFuture;

import app.download4.MakeupDownloadFactory.MakeupDownloadTask;

public final class ImageLoader
    implements com.google.common.util.concurrent.AsyncFunction<TemplateUtil.TemplateBundle, Object> {

  public final MakeupDownloadTask task;
  /**
   * Fixed per instance and handed to resolveTemplate with every bundle.
   */
  public final boolean includeSkus;

  public ImageLoader(MakeupDownloadTask task, boolean includeSkus) {
    this.task = task;
    this.includeSkus = includeSkus;
  }

  public static com.google.common.util.concurrent.AsyncFunction<TemplateUtil.TemplateBundle, Object> create(MakeupDownloadTask task, boolean includeSkus) {
    return new ImageLoader(task, includeSkus);
  }

  @Override
  public ListenableFuture apply(TemplateUtil.TemplateBundle input) {
    return MakeupDownloadTask.resolveTemplate(task, includeSkus, input);
  }
}
