/*
 * Upgrade step that runs the base upgrade, then creates tables through IdUsageSchema.createTables.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class ConditionalInfoMigration extends UpgradeSteps.UpgradeStep {
  /**
   * Constructor (see {@link UpgradeSteps.UpgradeStep#DatabaseUpgradeStep(int, int)})
   */
  public ConditionalInfoMigration(final int version, final int fromVersion) {
    super(version, fromVersion);
  }

  @Override
  public void upgrade(final SQLiteDatabase db) {
    super.upgrade(db);

    // Only tables are created here; no index statements run.
    IdUsageSchema.createTables(db);
  }
}
