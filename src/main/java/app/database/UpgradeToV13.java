/*
 * Migration to version 1.13 that adds two tables, IdSystemInfo and ReferenceElementInfo, both
 * keyed by a text Id with a ReferencedIds text column.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class UpgradeToV13 extends UpgradeSteps.UpgradeStep {
    public UpgradeToV13(final int major, final int minor) {
        super(major, minor);
    }

    @Override
    public void upgrade(final SQLiteDatabase db) {
        super.upgrade(db);
        // Create IdSystemInfo table
        final String tblIdSystemInfo =
            "CREATE TABLE IdSystemInfo (Id TEXT PRIMARY KEY,ReferencedIds TEXT, Size INTEGER DEFAULT 0)";

        // No IF NOT EXISTS, so an existing table makes this throw, and onUpgrade rolls back the
        // whole upgrade.
        db.execSQL(tblIdSystemInfo);
        // Create ReferenceElementInfo table
        final String tblReferenceElementInfo =
            "CREATE TABLE ReferenceElementInfo (Id TEXT PRIMARY KEY,ReferencedIds TEXT)";

        db.execSQL(tblReferenceElementInfo);
    }
}
