package app.background;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.database.ymk.background.BackgroundInfo;

/**
 * Runnable that saveToDatabase hands to SqlExecutor.execute; it writes one record through
 * the database handle it was given.
 */
final public class InsertToDbRunnable implements Runnable {
    final public SQLiteDatabase db;
    final public BackgroundInfo backgroundInfo;

    public InsertToDbRunnable(SQLiteDatabase db, BackgroundInfo backgroundInfo) {
        this.db = db;
        this.backgroundInfo = backgroundInfo;
    }

    public static Runnable create(SQLiteDatabase db, BackgroundInfo backgroundInfo) {
        return new InsertToDbRunnable(db, backgroundInfo);
    }

    @Override
    public void run() {
        BackgroundDownloader.insertIntoDb(this.db, this.backgroundInfo);
    }
}
