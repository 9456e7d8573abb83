/*
 * An error consumer bound to one SkuMakeupDownloadTask. Every Throwable from the stream is routed
 * to that task's static onDownloadFailed, with the task itself passed as the first argument.
 */
package app.download4;

public final class ErrorResultConsumer implements io.reactivex.functions.Consumer {
    public final MakeupDownloadFactory.SkuMakeupDownloadTask target;

    public ErrorResultConsumer(MakeupDownloadFactory.SkuMakeupDownloadTask target) {
        this.target = target;
    }

    public static io.reactivex.functions.Consumer create(MakeupDownloadFactory.SkuMakeupDownloadTask target) {
        return new ErrorResultConsumer(target);
    }

    @Override
    public void accept(Object input) {
        MakeupDownloadFactory.SkuMakeupDownloadTask.onDownloadFailed(target, (Throwable) input);
    }
}
