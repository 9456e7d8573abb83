/*
 * Upgrade step between the given versions: it runs the inherited UpgradeStep upgrade first, then
 * creates the GenericTagSchema schema.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseMigrationStep1 extends UpgradeSteps.UpgradeStep {

    public DatabaseMigrationStep1(int srcVersion, int dstVersion) {
        super(srcVersion, dstVersion);
    }

    @Override
    public void upgrade(SQLiteDatabase db) {
        super.upgrade(db);
        GenericTagSchema.createSchema(db);
    }
}
