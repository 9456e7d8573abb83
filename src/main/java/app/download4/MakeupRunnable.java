package app.download4;

import com.renvivel.perfectlib.ph.template.TemplateUtil;

/**
 * Deferred action calling completeInBackground with the task, future and template captured at
 * creation; the template is fixed then, not read when run.
 */
public final class MakeupRunnable implements g70.a_2
{

    public final MakeupDownloadFactory.MakeupDownloadTask owner;
    public final com.renvivel.thirdparty.com.google.common.util.concurrent.b_2 future;
    public final TemplateUtil.TemplateInfo template;

    public MakeupRunnable(final MakeupDownloadFactory.MakeupDownloadTask owner_, final com.renvivel.thirdparty.com.google.common.util.concurrent.b_2 future_, final TemplateUtil.TemplateInfo template_)
    {
        owner = owner_;
        future = future_;
        template = template_;
    }


    public static g70.a_2 create(final MakeupDownloadFactory.MakeupDownloadTask owner_, final com.renvivel.thirdparty.com.google.common.util.concurrent.b_2 future_, final TemplateUtil.TemplateInfo template_)
    {
        return new MakeupRunnable(owner_, future_, template_);
    }


    @Override
    public void run()
    {
        MakeupDownloadFactory.MakeupDownloadTask.completeInBackground(owner, future, template);
    }

}
