/*
 * An error consumer for an Rx subscription. Each Throwable it receives is passed, along with the
 * captured SettableFuture, to MakeupDownloadTask.onSkuDownloadFailed.
 */
package app.download4;

public final class ErrorConsumer2 implements io.reactivex.functions.Consumer {
    public final com.google.common.util.concurrent.SettableFuture completer;

    public ErrorConsumer2(com.google.common.util.concurrent.SettableFuture completer) {
        this.completer = completer;
    }

    public static io.reactivex.functions.Consumer create(com.google.common.util.concurrent.SettableFuture completer) {
        return new ErrorConsumer2(completer);
    }

    @Override
    public void accept(Object input) {
        // The input is cast to Throwable, which matches what an Rx error callback delivers.
        MakeupDownloadFactory.MakeupDownloadTask.onSkuDownloadFailed(completer, (Throwable) input);
    }
}
