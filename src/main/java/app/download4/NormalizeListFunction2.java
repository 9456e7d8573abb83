/*
 * A Guava Function that turns a list of per-component results into a single result by calling
 * MakeupDownloadTask.createResult. The task and template bundle are fixed when create is called,
 * so one instance serves exactly one bundle.
 */
package app.download4;

import com.renvivel.perfectlib.ph.template.TemplateUtil;

import java.util.List;

public final class NormalizeListFunction2 implements com.google.common.base.Function {
    public final MakeupDownloadFactory.MakeupDownloadTask task;
    public final TemplateUtil.TemplateBundle template;

    public NormalizeListFunction2(MakeupDownloadFactory.MakeupDownloadTask task, TemplateUtil.TemplateBundle template) {
        this.task = task;
        this.template = template;
    }

    public static com.google.common.base.Function create(MakeupDownloadFactory.MakeupDownloadTask task, TemplateUtil.TemplateBundle template) {
        return new NormalizeListFunction2(task, template);
    }

    @Override
    public Object apply(Object input) {
        return MakeupDownloadFactory.MakeupDownloadTask.createResult(task, template, (List) input);
    }
}
