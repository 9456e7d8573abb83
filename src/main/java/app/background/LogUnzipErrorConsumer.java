package app.background;

import io.reactivex.functions.Consumer;
import java.io.File;

final public class LogUnzipErrorConsumer implements Consumer {
    public final String guid;
    public final File unzipDstDir;

    public LogUnzipErrorConsumer(String guid, File unzipDstDir) {
        this.guid = guid;
        this.unzipDstDir = unzipDstDir;
    }

    public static Consumer create(String guid, File unzipDstDir) {
        return new LogUnzipErrorConsumer(guid, unzipDstDir);
    }

    @Override
    public void accept(Object x) {
        BackgroundDownloader.logUnzipFailure(this.guid, this.unzipDstDir, (Throwable) x);
    }
}
