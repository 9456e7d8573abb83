/*
 * Guava AsyncFunction that passes a TemplateBundle, the owning task and a boolean fixed at
 * construction to MakeupDownloadTask.resolveDownload, then returns its future. The flag is the
 * only difference between instances built for the same task.
 */
package app.download4;

import com.renvivel.perfectlib.ph.template.TemplateUtil;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class TemplateToggleFunction implements AsyncFunction
{

    public final MakeupDownloadFactory.MakeupDownloadTask owner;
    public final boolean flag;

    public TemplateToggleFunction(final MakeupDownloadFactory.MakeupDownloadTask makeupdownloadtask, final boolean flag_)
    {
        owner = makeupdownloadtask;
        flag = flag_;
    }


    public static AsyncFunction create(final MakeupDownloadFactory.MakeupDownloadTask owner, final boolean flag_)
    {
        return new TemplateToggleFunction(owner, flag_);
    }


    @Override
    public ListenableFuture apply(final Object object)
    {
        return MakeupDownloadFactory.MakeupDownloadTask.resolveDownload(owner, flag, (TemplateUtil.TemplateBundle) object);
    }

}
