/*
 * An error consumer for component downloads. Each Throwable is passed, along with the captured
 * SettableFuture, to MakeupDownloadTask.onComponentDownloadFailed, mirroring the success path in
 * ListConsumer2.
 */
package app.download4;

public final class ThrowableConsumer implements io.reactivex.functions.Consumer {
    public final com.google.common.util.concurrent.SettableFuture completer;

    public ThrowableConsumer(com.google.common.util.concurrent.SettableFuture completer) {
        this.completer = completer;
    }

    public static io.reactivex.functions.Consumer create(
        com.google.common.util.concurrent.SettableFuture completer
    ) {
        return new ThrowableConsumer(completer);
    }

    @Override
    public void accept(Object input) {
        MakeupDownloadFactory.MakeupDownloadTask.onComponentDownloadFailed(completer, (Throwable) input);
    }
}
