/*
 * Keeps one process-wide Room database stored in a SQLCipher-encrypted file, along with the two
 * schema migrations and the four abstract DAO getters that the Room-generated subclass fills in.
 * getInstance(Context) hands off to Companion.getDatabase. That method builds the database once,
 * with the encryption factory and the migrations, and caches it in the volatile instance field.
 * getInstance() and setInstance read and write that field directly.
 */
package com.dorviria.mobile.shoppingv2.android.localdata.db;

import android.content.Context;

import app.alarm.db.AddressDataSource;
import app.alarm.db.BuyAlarmDao;
import app.alarm.db.MemberDataSource;
import app.alarm.db.ProfileDataSource;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public static final AppDatabase.Companion Companion = new AppDatabase.Companion();
    public static volatile AppDatabase instance;
    /**
     * SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, and that
     * default fills the existing rows. The column type and NOT NULL must match the SEARCH check in
     * AppDatabase_Impl.
     */
    public static final androidx.room.migration.Migration MIGRATION_1_2 = new androidx.room.migration.Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE SEARCH ADD COLUMN HOUR TEXT NOT NULL DEFAULT ''");
        }
    };
    /**
     * A version 1 file runs MIGRATION_1_2 and then this one to reach version 3.
     */
    public static final androidx.room.migration.Migration MIGRATION_2_3 = new androidx.room.migration.Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE USER ADD COLUMN EN_CUST_NO TEXT NOT NULL DEFAULT ''");
        }
    };

    public abstract BuyAlarmDao getUserDao();

    public abstract MemberDataSource getGoodsHistoryDao();

    public abstract ProfileDataSource getLimitBuyAlarmDao();

    public abstract AddressDataSource getSearchDao();

    /**
     * Returns null until getDatabase or setInstance has stored a database; it never opens one
     * itself.
     */
    public static final AppDatabase getInstance() {
        return instance;
    }

    /** The shared database, opened on first use (RoomInitializer, HourDataRepository). */
    public static final AppDatabase getInstance(Context context) {
        return Companion.getDatabase(context);
    }

    public static final void setInstance(AppDatabase database) {
        instance = database;
    }

    public static final androidx.room.migration.Migration getMIGRATION_1_2() {
        return MIGRATION_1_2;
    }

    public static final androidx.room.migration.Migration getMIGRATION_2_3() {
        return MIGRATION_2_3;
    }

    public static final class Companion {
        // Builds the SQLCipher factory from the database passphrase
        public final SupportFactory getSupportFactory() {
            char[] passphrase = "DATABASE_PASSPHRASE_PLACEHOLDER".toCharArray();
            // The bytes become the key SQLCipher uses each time Room opens the file, and a
            // different key cannot read that file.
            byte[] bytes = SQLiteDatabase.getBytes(passphrase);
            return new SupportFactory(bytes);
        }

        public final androidx.room.migration.Migration getMIGRATION_1_2() {
            return AppDatabase.MIGRATION_1_2;
        }

        public final androidx.room.migration.Migration getMIGRATION_2_3() {
            return AppDatabase.MIGRATION_2_3;
        }

        // Lazily creates the shared encrypted database instance
        public final AppDatabase getDatabase(Context context) {
            AppDatabase database = AppDatabase.instance;
            if (database == null) {
                // The second read under the Companion lock stops two threads that both saw null
                // from each building a database.
                synchronized (this) {
                    database = AppDatabase.instance;
                    if (database == null) {
                        // fallbackToDestructiveMigrationFrom(4) lets a file at version 4 be
                        // dropped and recreated instead of migrated.
                        database = (AppDatabase)Room.databaseBuilder(context, AppDatabase.class, "momo-db-encrypted")
                            .openHelperFactory(this.getSupportFactory())
                            .addMigrations(new androidx.room.migration.Migration[]{Companion.getMIGRATION_1_2(), Companion.getMIGRATION_2_3()})
                            .fallbackToDestructiveMigrationFrom(4).build();
                        AppDatabase.instance = (AppDatabase)database;
                    }
                }
            }
            return database;
        }
    }
}
