/*
 * The success counterpart to ErrorResultConsumer. Each FileEvent is handed to
 * SkuMakeupDownloadTask.onDownloadSucceeded, with the same target task passed first.
 */
package app.download4;

import app.download3.Event;

public final class ResultConsumer2 implements io.reactivex.functions.Consumer {
    public final MakeupDownloadFactory.SkuMakeupDownloadTask target;

    public ResultConsumer2(MakeupDownloadFactory.SkuMakeupDownloadTask target) {
        this.target = target;
    }

    public static io.reactivex.functions.Consumer create(MakeupDownloadFactory.SkuMakeupDownloadTask target) {
        return new ResultConsumer2(target);
    }

    @Override
    public void accept(Object input) {
        MakeupDownloadFactory.SkuMakeupDownloadTask.onDownloadSucceeded(target, (Event.FileEvent) input);
    }
}
