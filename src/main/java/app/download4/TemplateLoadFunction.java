package app.download4;

import com.renvivel.perfectlib.ph.template.TemplateUtil;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Adapts loadTemplateAssets of the owning task to AsyncFunction so it can be chained; input must
 * be a TemplateUtil.TemplateBundle or apply throws ClassCastException.
 */
public final class TemplateLoadFunction implements AsyncFunction
{

    public final MakeupDownloadFactory.MakeupDownloadTask owner;

    public TemplateLoadFunction(final MakeupDownloadFactory.MakeupDownloadTask owner_)
    {
        owner = owner_;
    }


    public static AsyncFunction create(final MakeupDownloadFactory.MakeupDownloadTask owner_)
    {
        return new TemplateLoadFunction(owner_);
    }


    @Override
    public ListenableFuture apply(final Object object)
    {
        return MakeupDownloadFactory.MakeupDownloadTask.resolvePreloadedTemplate(owner, (TemplateUtil.TemplateBundle) object);
    }

}
