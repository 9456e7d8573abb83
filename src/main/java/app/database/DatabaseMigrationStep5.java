/*
 * Upgrade step between the given versions: it runs the inherited UpgradeStep upgrade first, then
 * creates the ConditionalInfoSchema schema.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseMigrationStep5 extends UpgradeSteps.UpgradeStep {

    public DatabaseMigrationStep5(int srcVersion, int dstVersion) {
        super(srcVersion, dstVersion);
    }

    @Override
    public void upgrade(SQLiteDatabase db) {
        super.upgrade(db);
        ConditionalInfoSchema.createSchema(db);
    }
}
