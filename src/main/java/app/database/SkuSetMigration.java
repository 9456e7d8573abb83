/*
 * Upgrade step that runs the base upgrade, then creates SkuSet plus SkuSetItem and
 * SkuSetSupportedPattern, which each carry a SkuSetId column.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class SkuSetMigration extends UpgradeSteps.UpgradeStep {
  /**
   * Constructor (see {@link UpgradeSteps.UpgradeStep#DatabaseUpgradeStep(int, int)})
   */
  public SkuSetMigration(final int version, final int fromVersion) {
    super(version, fromVersion);
  }

  @Override
  public void upgrade(final SQLiteDatabase db) {
    super.upgrade(db);

    // SkuSetID is the primary key with no conflict clause, so inserting a duplicate id fails
    // instead of replacing the row.
    db.execSQL("CREATE TABLE SkuSet (SkuSetID TEXT NOT NULL PRIMARY KEY,Type TEXT DEFAULT '',Vendor TEXT DEFAULT '',CustomerId TEXT DEFAULT '',LastModified BIGINT,MakeupVersion TEXT DEFAULT '',Metadata TEXT DEFAULT '',IsDeleted INTEGER DEFAULT 0);");

    // Here and in SkuSetSupportedPattern, ON CONFLICT REPLACE makes a row with an existing key
    // tuple replace the older row.
    db.execSQL("CREATE TABLE SkuSetItem (SkuSetId TEXT NOT NULL,SkuGuid TEXT DEFAULT '',ItemGuid TEXT DEFAULT '',Metadata TEXT DEFAULT '', UNIQUE (SkuSetId, SkuGuid, ItemGuid) ON CONFLICT REPLACE);");

    db.execSQL("CREATE TABLE SkuSetSupportedPattern (SkuSetId TEXT NOT NULL,PatternGuid TEXT DEFAULT '',Metadata TEXT DEFAULT '', UNIQUE (SkuSetId, PatternGuid) ON CONFLICT REPLACE);");
  }
}
