/*
 * Upgrade step between the given versions: it runs the inherited UpgradeStep upgrade first, then
 * ProductMaskAndImageColumns.addColumnsAndIndex.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseMigrationStep2 extends UpgradeSteps.UpgradeStep {

    public DatabaseMigrationStep2(int srcVersion, int dstVersion) {
        super(srcVersion, dstVersion);
    }

    @Override
    public void upgrade(SQLiteDatabase db) {
        super.upgrade(db);
        ProductMaskAndImageColumns.addColumnsAndIndex(db);
    }
}
