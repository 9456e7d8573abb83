/*
 * Wraps IdUsageSchema.createIdUsageTable for one database handle as a Runnable, so it can be
 * handed to SqlExecutor.execute in IdUsageSchema.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class CreateIdUsageTask implements Runnable {

    private final SQLiteDatabase database;

    public CreateIdUsageTask(SQLiteDatabase database) {
        this.database = database;
    }

    public static Runnable create(SQLiteDatabase database) {
        return new CreateIdUsageTask(database);
    }

    @Override
    public void run() {
        IdUsageSchema.createIdUsageTable(database);
    }
}
