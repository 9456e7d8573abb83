/*
 * Migration to version 1.22 that logs through the base step and then hands the work to
 * HairCareProductSchema.createSchema.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class UpgradeToV22 extends UpgradeSteps.UpgradeStep {
    public UpgradeToV22(final int major, final int minor) {
        super(major, minor);
    }

    @Override
    public void upgrade(final SQLiteDatabase db) {
        super.upgrade(db);
        HairCareProductSchema.createSchema(db);
    }
}
