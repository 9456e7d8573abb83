package sql;

import android.database.sqlite.SQLiteDatabase;

/**
 * The makeup SDK's SQL helper for its SQLite tables: schema changes the upgrade steps make.
 */
public final class SqlExecutor {
    private SqlExecutor() {
    }

    /** Adds a column of the given SQL type to an existing table; existing rows read null. */
    public static void addColumn(SQLiteDatabase db, String table, String column, String type) {
        db.execSQL("ALTER TABLE " + table + " ADD " + column + " " + type);
    }
}
