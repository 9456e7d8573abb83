/*
 * Upgrade step between the given versions: it runs the inherited UpgradeStep upgrade first, then
 * creates the SkinCareProductSchema schema.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseMigrationStep3 extends UpgradeSteps.UpgradeStep {

    public DatabaseMigrationStep3(int srcVersion, int dstVersion) {
        super(srcVersion, dstVersion);
    }

    @Override
    public void upgrade(SQLiteDatabase db) {
        super.upgrade(db);
        SkinCareProductSchema.createSchema(db);
    }
}
