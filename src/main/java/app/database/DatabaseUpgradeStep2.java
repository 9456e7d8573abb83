/*
 * Upgrade step that runs the inherited UpgradeStep upgrade, then calls
 * LookTypeColumnMigration.createSchema on the same database handle.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseUpgradeStep2 extends UpgradeSteps.UpgradeStep {
    public DatabaseUpgradeStep2(int oldVersion, int newVersion) {
        super(oldVersion, newVersion);
    }

    @Override public void upgrade(SQLiteDatabase db) {
        super.upgrade(db);
        LookTypeColumnMigration.createSchema(db);
    }
}
