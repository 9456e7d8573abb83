/*
 * Guava function that waits for a list of results, then calls
 * MakeupDownloadTask.createThumbnailResult with the held task, template bundle and raw Pair plus
 * that list, returning its result. All three inputs are fixed at creation, so one instance serves
 * one bundle, and create builds a new one on each call.
 */
package app.download4;

import android.util.Pair;

import com.renvivel.perfectlib.ph.template.TemplateUtil;

import java.util.List;

import app.download4.MakeupDownloadFactory.MakeupDownloadTask;

public final class TemplateFutureMapper
    implements com.google.common.base.Function<List<?>, Object> {

  public final MakeupDownloadTask task;
  public final TemplateUtil.TemplateBundle builder;
  public final Pair pair;

  public TemplateFutureMapper(MakeupDownloadTask task, TemplateUtil.TemplateBundle builder, Pair pair) {
    this.task = task;
    this.builder = builder;
    this.pair = pair;
  }

  public static com.google.common.base.Function<List<?>, Object> create(
      MakeupDownloadTask task, TemplateUtil.TemplateBundle builder, Pair pair) {
    return new TemplateFutureMapper(task, builder, pair);
  }

  @Override
  public Object apply(List<?> input) {
    return MakeupDownloadTask.createThumbnailResult(task, builder, pair, input);
  }
}
