/*
 * Upgrade step that runs the base upgrade, then adds five integer brow columns to MaskInfo.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * A DatabaseUpgradeStep that adds brow columns to 'MaskInfo' table.
 */
public final class MaskBrowColumnsMigration extends UpgradeSteps.UpgradeStep {
  /**
   * Constructor
   */
  public MaskBrowColumnsMigration(int version, int fromVersion) {
    super(version, fromVersion);
  }

  @Override
  public void upgrade(SQLiteDatabase db) {
    super.upgrade(db);

    // Each ALTER gives existing rows 999. They run one at a time, so if one throws, the columns
    // after it are not added.
    db.execSQL("ALTER TABLE MaskInfo ADD BrowPositionX INTEGER DEFAULT 999");
    db.execSQL("ALTER TABLE MaskInfo ADD BrowPositionY INTEGER DEFAULT 999");
    db.execSQL("ALTER TABLE MaskInfo ADD BrowThickness INTEGER DEFAULT 999");
    db.execSQL("ALTER TABLE MaskInfo ADD BrowCurvature INTEGER DEFAULT 999");
    db.execSQL("ALTER TABLE MaskInfo ADD BrowDefinition INTEGER DEFAULT 999");
  }
}
