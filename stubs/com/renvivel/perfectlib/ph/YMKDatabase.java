// Stand-in for the makeup SDK's SQLite database with its built-in and live files (com.renvivel.perfectlib.ph, not in the tree): only the members its callers in the tree use. It opens one plain live file (no built-in file attached) holding the product-mask tables of the SDK's schema step (app/database SkuDatabaseUpgrade.createNewTables with ProductMaskAndImageColumns, both out of the build).
package com.renvivel.perfectlib.ph;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import app.AppContext;

/**
 * The makeup SDK's database. Its union connection attaches the built-in file as "BuiltIn" and the
 * live file as "Live" and reads each table through a temporary view over both; the views can't be
 * written, so writes name the live schema's table.
 */
public final class YMKDatabase {
    private static Helper helper;

    private YMKDatabase() {
    }

    public static SQLiteDatabase getReadableDatabase() {
        return helper().getReadableDatabase();
    }

    public static SQLiteDatabase getWritableDatabase() {
        return helper().getWritableDatabase();
    }

    /** One helper per application: a new application (a new test's) opens its own file. */
    private static synchronized Helper helper() {
        Context context = AppContext.getContext();
        if (helper == null || helper.context != context) {
            helper = new Helper(context);
        }
        return helper;
    }

    private static final class Helper extends SQLiteOpenHelper {
        final Context context;

        Helper(Context context) {
            super(context, "ymk_live.sqlite", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE ProductMaskList (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "productGuid TEXT," +
                    "lastModified INTEGER," +
                    "featureType TEXT," +
                    "UNIQUE (productGuid) ON CONFLICT REPLACE" +
                    ");");
            db.execSQL("CREATE TABLE ProductMaskDetail (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "productGuid TEXT," +
                    "skuGuid TEXT," +
                    "featureType TEXT," +
                    "UNIQUE (productGuid,skuGuid) ON CONFLICT REPLACE" +
                    ");");
            db.execSQL("ALTER TABLE ProductMaskDetail ADD COLUMN lastModified INTEGER");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /** The table to write on db: 'Live'.'table' where the live file is attached, else the table itself. */
    public static String resolveTableName(SQLiteDatabase db, String tableName) {
        for (Pair<String, String> attached : db.getAttachedDbs()) {
            if ("Live".equals(attached.first)) {
                return "'Live'.'" + tableName + "'";
            }
        }
        return tableName;
    }
}
