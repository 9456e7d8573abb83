/*
 * Upgrade step that runs the base UpgradeStep upgrade first, then calls
 * SkuItemExtraDataColumn.createSchema on the same database.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseUpgradeStep1 extends UpgradeSteps.UpgradeStep {
    public DatabaseUpgradeStep1(int oldVersion, int newVersion) {
        super(oldVersion, newVersion);
    }

    @Override public void upgrade(SQLiteDatabase db) {
        super.upgrade(db);
        SkuItemExtraDataColumn.createSchema(db);
    }
}
