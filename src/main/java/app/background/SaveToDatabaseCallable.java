package app.background;

import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;
import io.reactivex.functions.Action;

final public class SaveToDatabaseCallable implements Action {
    public final BackgroundDownloader downloader;
    public final BackgroundInfo info;

    public SaveToDatabaseCallable(BackgroundDownloader downloader, BackgroundInfo info) {
        this.downloader = downloader;
        this.info = info;
    }

    public static Action create(BackgroundDownloader downloader, BackgroundInfo info) {
        return new SaveToDatabaseCallable(downloader, info);
    }

    @Override
    public void run() throws Exception {
        BackgroundDownloader.saveToDatabase(this.downloader, this.info);
    }
}
