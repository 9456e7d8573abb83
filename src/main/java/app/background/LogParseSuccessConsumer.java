package app.background;

import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import io.reactivex.functions.Consumer;

final public class LogParseSuccessConsumer implements Consumer {
    public final BackgroundMetadata metadata;

    public LogParseSuccessConsumer(BackgroundMetadata metadata) {
        this.metadata = metadata;
    }

    public static Consumer create(BackgroundMetadata metadata) {
        return new LogParseSuccessConsumer(metadata);
    }

    @Override
    public void accept(Object x) {
        BackgroundDownloader.logParseSuccess(this.metadata, (BackgroundInfo) x);
    }
}
