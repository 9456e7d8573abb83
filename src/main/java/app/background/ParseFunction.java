/*
 * Turns each parsed BackgroundInfo into the insert Completable from buildTask, letting
 * parseAndSave chain parse and save; nothing is written until that Completable is subscribed.
 */
package app.background;

import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;

import io.reactivex.functions.Function;

final public class ParseFunction implements Function {
    public final BackgroundDownloader downloader;

    public ParseFunction(BackgroundDownloader downloader) {
        this.downloader = downloader;
    }

    public static Function create(BackgroundDownloader downloader) {
        return new ParseFunction(downloader);
    }

    @Override
    public Object apply(Object x) {
        return BackgroundDownloader.buildTaskFrom(this.downloader, (BackgroundInfo) x);
    }
}
