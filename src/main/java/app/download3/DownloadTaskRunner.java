/*
 * Handles completion of the part-start future that MultipartDownload gives its request builder. On
 * success it checks whether the download was paused or cancelled, reports either case as onPause,
 * rethrows any other error as a runtime exception, and always reports onEnd in the finally block.
 * Failures of that future are ignored.
 */
package app.download3;

import app.cache.ExceptionUtils;
import com.google.common.util.concurrent.FutureCallback;

public class DownloadTaskRunner implements FutureCallback<Void> {

    public final MultipartDownload task;

    public DownloadTaskRunner(final MultipartDownload task) {
        this.task = task;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public void onFailure(Throwable error) {
    }

    @Override
    public void onSuccess(final Void ignore) {
        try {
            task.checkInterrupted();
        } catch (NetworkTask.PausedException | NetworkTask.CancelledException ex) {
            task.getListener().onPause();
        } catch (Throwable ex) {
            throw ExceptionUtils.asRuntimeException(ex);
        } finally {
            task.getListener().onEnd();
        }
    }
}
