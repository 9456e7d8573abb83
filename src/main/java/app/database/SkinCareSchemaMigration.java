/*
 * Upgrade step that runs the base upgrade first and then applies PatternDatabaseUpgrade.upgrade to
 * the same database; it runs no SQL of its own.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class SkinCareSchemaMigration extends UpgradeSteps.UpgradeStep {

  /**
   * Constructor (see {@link UpgradeSteps.UpgradeStep#DatabaseUpgradeStep(int, int)})
   */
  public SkinCareSchemaMigration(int version, int fromVersion) {
    super(version, fromVersion);
  }

  @Override
  public void upgrade(final SQLiteDatabase db) {
    super.upgrade(db);
    PatternDatabaseUpgrade.upgrade(db);
  }

}
