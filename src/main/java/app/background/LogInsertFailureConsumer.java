package app.background;

import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import io.reactivex.functions.Consumer;

final public class LogInsertFailureConsumer implements Consumer {
    public final BackgroundInfo info;

    public LogInsertFailureConsumer(BackgroundInfo info) {
        this.info = info;
    }

    public static Consumer create(BackgroundInfo info) {
        return new LogInsertFailureConsumer(info);
    }

    @Override
    public void accept(Object x) {
        BackgroundDownloader.logInsertFailure(this.info, (Throwable) x);
    }
}
