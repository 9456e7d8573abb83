/*
 * Runnable that holds a union helper and one of its open connections, so SqlExecutor.execute can
 * run copyMakeupTemplates on that connection.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public class MakeupTemplateTask implements Runnable {
    public final BaseDatabaseHelper.UnionDatabaseHelper helper;
    public final SQLiteDatabase db;

    public MakeupTemplateTask(final BaseDatabaseHelper.UnionDatabaseHelper helper, final SQLiteDatabase db) {
        this.helper = helper;
        this.db = db;
    }

    @Override
    public void run() {
        helper.copyMakeupTemplates(db);
    }
}
