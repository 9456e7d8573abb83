/*
 * Packs a download result, its owning MakeupDownloadTask and an SQLiteDatabase into a Runnable.
 * Its run method performs the write through MakeupDownloadTask.writeToDatabase. Nothing is written
 * until run is called, so the caller chooses when the write happens and on which thread.
 */
package app.download4;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseRunnable2 implements Runnable {
    public final MakeupDownloadFactory.MakeupDownloadTask.DownloadResult handler;
    public final MakeupDownloadFactory.MakeupDownloadTask owner;
    /**
     * Only the reference is held, so the database must still be open when run executes.
     */
    public final SQLiteDatabase database;

    public DatabaseRunnable2(
            MakeupDownloadFactory.MakeupDownloadTask.DownloadResult handler,
            MakeupDownloadFactory.MakeupDownloadTask owner,
            SQLiteDatabase database
    ) {
        this.handler = handler;
        this.owner = owner;
        this.database = database;
    }

    public static Runnable create(
            MakeupDownloadFactory.MakeupDownloadTask.DownloadResult handler,
            MakeupDownloadFactory.MakeupDownloadTask owner,
            SQLiteDatabase database
    ) {
        return new DatabaseRunnable2(handler, owner, database);
    }

    @Override
    public void run() {
        MakeupDownloadFactory.MakeupDownloadTask.writeToDatabase(handler, owner, database);
    }
}
