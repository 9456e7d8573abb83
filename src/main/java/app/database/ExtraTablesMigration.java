/*
 * Upgrade step that runs the base upgrade, then hands the same database to
 * SkuDatabaseUpgrade.upgrade.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class ExtraTablesMigration extends UpgradeSteps.UpgradeStep {

  /**
   * Constructor
   */
  public ExtraTablesMigration(int version, int fromVersion) { super(version, fromVersion); }

  @Override
  public void upgrade(SQLiteDatabase db) {
    super.upgrade(db);

    SkuDatabaseUpgrade.upgrade(db);
  }
}
