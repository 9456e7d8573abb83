package com.renvivel.perfectlib.ph;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import com.renvivel.perfectlib.ymk.template.TemplateTables;

import app.AppContext;

/**
 * The makeup SDK's database: its live file, "youcammakeup-live.sqlite", holding every template
 * table of TemplateTables at the current version. The union connection of
 * app.database.BaseDatabaseHelper (the built-in file from the assets attached as "BuiltIn", the
 * live one as "Live", each table read through a temporary view over both) waits for the SDK's
 * start (app.sdk.SdkApplication, PerfectLib) and its handlers, which are out of the build; writes
 * name their table through resolveTableName, which reaches the live schema on either connection.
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

    /** The SDK's start opens its database before it preloads: the live file's tables are made on the first open. */
    public static void initDbAndCleanUp() {
        getWritableDatabase();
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
            // version 1.30, packed as BaseDatabaseHelper.makeVersion(1, 30)
            super(context, "youcammakeup-live.sqlite", null, (1 << 16) | 30);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (TemplateTables.TableSpec spec : TemplateTables.TableSpec.values()) {
                db.execSQL(spec.createSql);
                for (String indexSql : spec.indexSqls) {
                    db.execSQL(indexSql);
                }
            }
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
