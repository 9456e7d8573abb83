package app.background;

import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import io.reactivex.functions.Action;

final public class LogInsertSuccessConsumer implements Action {
    public final BackgroundInfo info;

    public LogInsertSuccessConsumer(BackgroundInfo info) {
        this.info = info;
    }

    public static Action create(BackgroundInfo info) {
        return new LogInsertSuccessConsumer(info);
    }

    @Override
    public void run() throws Exception {
        BackgroundDownloader.logInsertSuccess(this.info);
    }
}
