/*
 * Supplies the ordered list of schema migrations that onUpgrade walks, plus the contract and base
 * class each migration uses. Each step carries a version packed by makeVersion. onUpgrade runs, in
 * list order, every step whose version lies above the file's old version and at or below
 * DATABASE_VERSION. The base step only logs, so subclasses call super.upgrade before their own
 * SQL.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.cache.Logger;

/**
 * To handle the steps about database upgrade.
 */
public abstract class UpgradeSteps {

    /**
     * Gets database upgrade steps.
     */
    public static List<UpgradeStepContract> getUpgradeSteps() {
        // A new list on each call, in ascending version order. A new step is appended here with a
        // version above the last one, and DATABASE_VERSION is raised to match; otherwise onUpgrade
        // skips it.
        final List<UpgradeStepContract> upgradeSteps = new ArrayList<>();

        upgradeSteps.add(new UpgradeToV13(1, 13));
        upgradeSteps.add(new MaskBrowColumnsMigration(1, 14));
        upgradeSteps.add(new CacheStrategyTableMigration(1, 15));
        upgradeSteps.add(new PatternPaletteExtraColumnMigration(1, 16));
        upgradeSteps.add(new SkinCareSchemaMigration(1, 17));
        upgradeSteps.add(new TextureAndPaletteIndexMigration(1, 18));
        upgradeSteps.add(new ConditionalInfoMigration(1, 19));
        upgradeSteps.add(new SkuSetMigration(1, 20));
        upgradeSteps.add(new ExtraTablesMigration(1, 21));
        upgradeSteps.add(new UpgradeToV22(1, 22));
        upgradeSteps.add(new DatabaseMigrationStep1(1, 23));
        upgradeSteps.add(new DatabaseMigrationStep2(1, 24));
        upgradeSteps.add(new DatabaseMigrationStep3(1, 25));
        upgradeSteps.add(new DatabaseMigrationStep4(1, 26));
        upgradeSteps.add(new DatabaseMigrationStep5(1, 27));
        upgradeSteps.add(new DatabaseUpgradeStep1(1, 28));
        upgradeSteps.add(new DatabaseUpgradeStep2(1, 29));
        upgradeSteps.add(new DatabaseUpgradeStep3(1, 30));

        return upgradeSteps;
    }

    /**
     * The contract for database upgrade steps.
     */
    public interface UpgradeStepContract {
        /**
         * The database version this step upgrades to.
         */
        int getVersion();

        /**
         * Upgrades the database.
         */
        void upgrade(SQLiteDatabase db);
    }

    public static abstract class UpgradeStep implements UpgradeStepContract {
        public final int version;

        public UpgradeStep(final int major, final int minor) {
            // Packs e.g. (1, 13) into 65536 | 13 = 65549, so it compares directly with the old and
            // new versions passed to onUpgrade.
            this.version = BaseDatabaseHelper.makeVersion(major, minor);
        }

        @Override
        public final int getVersion() {
            return version;
        }

        @Override
        public void upgrade(final SQLiteDatabase db) {
            Logger.info("DatabaseUpgradeHelper", "upgrade db to version: " + getVersion());
        }
    }
}
