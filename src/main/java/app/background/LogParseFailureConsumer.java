package app.background;

import io.reactivex.functions.Consumer;

final public class LogParseFailureConsumer implements Consumer {
    public final BackgroundMetadata metadata;

    public LogParseFailureConsumer(BackgroundMetadata metadata) {
        this.metadata = metadata;
    }

    public static Consumer create(BackgroundMetadata metadata) {
        return new LogParseFailureConsumer(metadata);
    }

    @Override
    public void accept(Object x) {
        BackgroundDownloader.logParseFailure(this.metadata, (Throwable) x);
    }
}
