package sql;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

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

    /** False for a null or empty cursor; otherwise the cursor stands on its first row. */
    public static boolean moveToFirst(Cursor cursor) {
        return cursor != null && cursor.moveToFirst();
    }

    /** The values as SQL string literals, each escaped, joined by commas: for an IN (...) list. */
    public static String toSqlList(List<String> values) {
        List<String> literals = new ArrayList<>();
        for (String value : values) {
            literals.add(DatabaseUtils.sqlEscapeString(value));
        }
        return String.join(",", literals);
    }

    /** As toSqlList: the product mapping table's name for it. */
    public static String formatIdList(List<String> values) {
        return toSqlList(values);
    }

    /** " IN (...)" of the values as SQL string literals, for a WHERE clause after a column name. */
    public static String inClause(Iterable<String> values) {
        List<String> list = new ArrayList<>();
        for (String value : values) {
            list.add(value);
        }
        return " IN (" + toSqlList(list) + ")";
    }

    public static String inClause(String... values) {
        return inClause(java.util.Arrays.asList(values));
    }

    /** As moveToFirst: the SKU set DAOs' name for it. */
    public static boolean hasRows(Cursor cursor) {
        return moveToFirst(cursor);
    }

    /** The statement as written, for execSQL. */
    public static String compile(String sql) {
        return sql;
    }

    /** The names of db's tables (SQLite's own left out), in the order sqlite_master lists them. */
    public static List<String> getTableNames(SQLiteDatabase db) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    /** The number of rows of a table of db (one sqlite_master names). */
    public static int countRows(SQLiteDatabase db, String table) {
        return (int) DatabaseUtils.queryNumEntries(db, table);
    }

    /** Runs the task inside one transaction of db: all its writes land, or none. */
    public static void execute(SQLiteDatabase db, Runnable task) {
        db.beginTransaction();
        try {
            task.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Runs the action inside one transaction of db: all its writes land, or none; a checked failure comes back unchecked. */
    public static void runInTransaction(SQLiteDatabase db, io.reactivex.functions.Action action) {
        db.beginTransaction();
        try {
            action.run();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            throw app.cache.ExceptionUtils.asRuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    /** Runs the callable inside one transaction of db and gives its result; a checked failure comes back unchecked. */
    public static Object callInTransaction(SQLiteDatabase db, java.util.concurrent.Callable<?> callable) {
        db.beginTransaction();
        try {
            Object result = callable.call();
            db.setTransactionSuccessful();
            return result;
        } catch (Exception e) {
            throw app.cache.ExceptionUtils.asRuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }
}
