/*
 * Upgrade step that runs the base UpgradeStep upgrade first, then calls
 * BackgroundInfoSchema.createSchema on the same database.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseUpgradeStep3 extends UpgradeSteps.UpgradeStep {
    public DatabaseUpgradeStep3(int oldVersion, int newVersion) {
        super(oldVersion, newVersion);
    }

    @Override public void upgrade(SQLiteDatabase db) {
        super.upgrade(db);
        BackgroundInfoSchema.createSchema(db);
    }
}
