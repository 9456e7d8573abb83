/*
 * Future callback that, in its onFinally hook, stops the progress tracker returned by
 * MakeupDownloadTask.getProgressTracker for the owning task.
 */
package app.download4;

import app.future.DefaultFutureCallback;

public class MakeupCancelTask extends DefaultFutureCallback
{

    public final MakeupDownloadFactory.MakeupDownloadTask owner;

    public MakeupCancelTask(final MakeupDownloadFactory.MakeupDownloadTask owner_)
    {
        owner = owner_;
    }


    @Override
    public void onFinally()
    {
        MakeupDownloadFactory.MakeupDownloadTask.getProgressTracker(owner).stop();
    }

}
