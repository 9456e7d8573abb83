/*
 * Upgrade step between the given versions: it runs the inherited UpgradeStep upgrade first, then
 * creates the SkinCare3ProductSchema schema.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseMigrationStep4 extends UpgradeSteps.UpgradeStep {

    public DatabaseMigrationStep4(int srcVersion, int dstVersion) {
        super(srcVersion, dstVersion);
    }

    @Override
    public void upgrade(SQLiteDatabase db) {
        super.upgrade(db);
        SkinCare3ProductSchema.createSchema(db);
    }
}
