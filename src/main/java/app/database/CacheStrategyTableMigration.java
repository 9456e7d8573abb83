/*
 * Upgrade step that runs the base upgrade, then creates the CacheStrategyForCacheFirstThenUpdate
 * table.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class CacheStrategyTableMigration extends UpgradeSteps.UpgradeStep {

  /**
   * Constructor
   */
  public CacheStrategyTableMigration(int version, int fromVersion) {
    super(version, fromVersion);
  }

  @Override
  public void upgrade(SQLiteDatabase db) {
    super.upgrade(db);

    // This statement has no IF NOT EXISTS, so rerunning the step on an upgraded database throws.
    db.execSQL("CREATE TABLE CacheStrategyForCacheFirstThenUpdate (Guid TEXT PRIMARY KEY NOT NULL,Type TEXT NOT NULL,JsonString TEXT NOT NULL,State INTEGER DEFAULT 0);");
  }
}
