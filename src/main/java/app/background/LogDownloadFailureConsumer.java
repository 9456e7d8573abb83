package app.background;

import io.reactivex.functions.Consumer;

final public class LogDownloadFailureConsumer implements Consumer {
    public final BackgroundMetadata metadata;

    public LogDownloadFailureConsumer(BackgroundMetadata metadata) {
        this.metadata = metadata;
    }

    public static Consumer create(BackgroundMetadata metadata) {
        return new LogDownloadFailureConsumer(metadata);
    }

    @Override
    public void accept(Object x) {
        BackgroundDownloader.logDownloadFailure(this.metadata, (Throwable) x);
    }
}
