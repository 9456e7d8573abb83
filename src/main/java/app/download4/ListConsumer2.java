/*
 * A success consumer that forwards a downloaded component list, along with its captured
 * SettableFuture, to MakeupDownloadTask.onComponentDownloaded. The input is cast to List, so any
 * other type fails at that cast.
 */
package app.download4;

import java.util.List;

public final class ListConsumer2 implements io.reactivex.functions.Consumer {
    public final com.google.common.util.concurrent.SettableFuture completer;

    public ListConsumer2(com.google.common.util.concurrent.SettableFuture completer) {
        this.completer = completer;
    }

    public static io.reactivex.functions.Consumer create(com.google.common.util.concurrent.SettableFuture completer) {
        return new ListConsumer2(completer);
    }

    @Override
    public void accept(Object input) {
        MakeupDownloadFactory.MakeupDownloadTask.onComponentDownloaded(completer, (List) input);
    }
}
