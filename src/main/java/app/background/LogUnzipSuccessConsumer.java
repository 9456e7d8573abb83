package app.background;

import io.reactivex.functions.Consumer;
import java.io.File;

final public class LogUnzipSuccessConsumer implements Consumer {
    public final String guid;

    public LogUnzipSuccessConsumer(String guid) {
        this.guid = guid;
    }

    public static Consumer create(String guid) {
        return new LogUnzipSuccessConsumer(guid);
    }

    @Override
    public void accept(Object x) {
        BackgroundDownloader.logUnzipSuccess(this.guid, (File) x);
    }
}
