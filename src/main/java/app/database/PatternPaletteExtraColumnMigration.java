package app.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * A DatabaseUpgradeStep that adds a new column to 'PatternPaletteInfo' table.
 */
public final class PatternPaletteExtraColumnMigration extends UpgradeSteps.UpgradeStep {

  /**
   * Constructor (see {@link UpgradeSteps.UpgradeStep#DatabaseUpgradeStep(int, int)})
   */
  public PatternPaletteExtraColumnMigration(int version, int fromVersion) {
    super(version, fromVersion);
  }

  @Override
  public void upgrade(final SQLiteDatabase db) {
    super.upgrade(db);

    // Existing rows, and inserts that omit extra, get an empty string rather than null. Running
    // this again fails on the duplicate column.
    db.execSQL("ALTER TABLE PatternPaletteInfo ADD extra TEXT DEFAULT ''");
  }
}
