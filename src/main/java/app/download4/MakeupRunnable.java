/*
 * RxJava Action that carries a task, a SettableFuture and a TemplateBundle into
 * MakeupDownloadTask.onBackgroundDownloaded. Action.run takes no arguments, so all three values
 * are captured at construction and passed unchanged each time run is called.
 */
package app.download4;

import com.renvivel.perfectlib.ph.template.TemplateUtil;

public final class MakeupRunnable implements io.reactivex.functions.Action
{

    public final MakeupDownloadFactory.MakeupDownloadTask owner;
    public final com.google.common.util.concurrent.SettableFuture future;
    public final TemplateUtil.TemplateBundle template;

    public MakeupRunnable(final MakeupDownloadFactory.MakeupDownloadTask owner_, final com.google.common.util.concurrent.SettableFuture future_, final TemplateUtil.TemplateBundle template_)
    {
        owner = owner_;
        future = future_;
        template = template_;
    }


    public static io.reactivex.functions.Action create(final MakeupDownloadFactory.MakeupDownloadTask owner_, final com.google.common.util.concurrent.SettableFuture future_, final TemplateUtil.TemplateBundle template_)
    {
        return new MakeupRunnable(owner_, future_, template_);
    }


    @Override
    public void run()
    {
        // Runs on whichever thread invokes the Action; nothing here switches threads.
        MakeupDownloadFactory.MakeupDownloadTask.onBackgroundDownloaded(owner, future, template);
    }

}
