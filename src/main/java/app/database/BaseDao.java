/*
 * Generic SQLite data access for one table of T rows. Subclasses supply fromCursor to build a T
 * from the cursor's current row and toContentValues for the reverse; the final methods wrap
 * queries, inserts, updates and deletes around these two. Reads go through queryByColumn, a
 * DISTINCT query on tableName, and readList walks the cursor into a list; writes resolve the table
 * name through YMKDatabase.resolveTableName first. Filtered reads and every write except deleteAll
 * call ThreadUtils.assertBackgroundThread and null-check their arguments. Methods that read a
 * cursor into a list close it in finally, and failures are logged under tag and rethrown through
 * ExceptionUtils.asRuntimeException, except in deleteAll.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.base.Preconditions;
import app.cache.ExceptionUtils;
import app.cache.Logger;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import app.concurrent.ThreadUtils;
import app.io.Closeables;
import sql.SqlExecutor;
import com.google.common.base.Joiner;
import com.renvivel.perfectlib.ph.YMKDatabase;

import java.sql.SQLDataException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseDao<T> {
    /**
     * Log tag for every error and debug message this DAO writes.
     */
    private final String tag;

    protected final String tableName;
    /**
     * Projection used by getAll and getByTextColumn, so it decides which columns fromCursor can
     * read.
     */
    protected final String[] columns;

    public BaseDao(String tag, String tableName, String[] columns) {
        this.tag = Preconditions.checkNotNull(tag);
        this.tableName = Preconditions.checkNotNull(tableName);
        this.columns = Preconditions.checkNotNull(columns);
    }

    /**
     * These helpers look the index up by name on every call, and a name outside the cursor's
     * projection gives index -1.
     */
    public static String readString(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    /**
     * Builds one bound equality clause for a single selection argument, e.g. "Guid" gives
     * "Guid=?".
     */
    public static String toEqualsClause(String columnName) {
        return columnName + "=?";
    }

    public static int readInt(Cursor cursor, String columnName) {
        return cursor.getInt(cursor.getColumnIndex(columnName));
    }

    public static long readLong(Cursor cursor, String columnName) {
        return cursor.getLong(cursor.getColumnIndex(columnName));
    }

    /**
     * The first argument true makes the query DISTINCT, so identical result rows appear once. A
     * null column gives no WHERE clause and returns every row; otherwise column "Source" with
     * value "x" gives selection "Source=?" and arguments ["x"]. Reads use tableName as given,
     * without the resolveTableName step that the writes use.
     */
    public final Cursor queryByColumn(SQLiteDatabase db, String[] columns, String column, String value) {
        return db.query(true,
                tableName,
                columns,
                column != null ? column + "=?" : null,
                value != null ? new String[] {value} : null,
                null,
                null,
                null,
                null);
    }

    /**
     * Each selection name passes through StringToObjectMapper, and the results are joined with "
     * AND ". selectionColumnValues are handed over unchanged as the bound arguments, so their
     * order must follow the names.
     */
    public Cursor queryByColumns(SQLiteDatabase db, String[] columnNames, String[] selectionColumnNames, String[] selectionColumnValues) {
        return db.query(true,
                tableName,
                columnNames,
                selectionColumnNames != null ? FluentIterable.of(selectionColumnNames).transform(StringToObjectMapper.getInstance()).join(Joiner.on(" AND ")) : null,
                selectionColumnValues,
                null,
                null,
                null,
                null);
    }

    /**
     * Reads every row with this DAO's columns through readList, without asserting a background
     * thread; the cursor is closed even when reading throws.
     */
    public final List getAll(SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            cursor = queryByColumn(db, columns, null, null);
            return readList(cursor);
        } catch (Throwable t) {
            Logger.error(tag, "[getAll] failed", t);
            throw ExceptionUtils.asRuntimeException(t);
        } finally {
            Closeables.closeQuietly(cursor);
        }
    }

    /**
     * Builds one T from the current row; readList calls it once per row and advances the cursor
     * itself afterwards, so an implementation that moves the cursor would make rows be skipped.
     */
    public abstract T fromCursor(Cursor cursor);

    /**
     * Returns an immutable list of every row whose textColumn equals textValue, or an empty list
     * when nothing matches.
     */
    public final List getByTextColumn(SQLiteDatabase db, String textColumn, String textValue) {
        ThreadUtils.assertBackgroundThread();

        Preconditions.checkNotNull(db);
        Preconditions.checkNotNull(textColumn);
        Preconditions.checkNotNull(textValue);

        Cursor cursor = null;
        try {
            cursor = queryByColumn(db, columns, textColumn, textValue);
            return readList(cursor);
        } catch (Throwable t) {
            Logger.error(tag, "[getByTextColumn] failed", t);
            throw ExceptionUtils.asRuntimeException(t);
        } finally {
            Closeables.closeQuietly(cursor);
        }
    }

    /**
     * Projects only textColumn, so with DISTINCT each value appears once: stored values a, a, b
     * give two entries. A null queryColumn reads the column from every row. The result is a new
     * ArrayList when rows exist, but the shared empty list, which rejects additions, when none do.
     */
    public final List getTextColumnValues(SQLiteDatabase db,
                                          String textColumn,
                                          String queryColumn,
                                          String queryValue) {
        ThreadUtils.assertBackgroundThread();

        Preconditions.checkNotNull(db);
        Preconditions.checkNotNull(textColumn);

        Cursor cursor = null;
        try {
            cursor = queryByColumn(db, new String[] {textColumn}, queryColumn, queryValue);
            if (!SqlExecutor.moveToFirst(cursor)) {
                return Collections.emptyList();
            }

            List result = new ArrayList<>();
            do {
                String value = cursor.getString(cursor.getColumnIndex(textColumn));
                result.add(value);
            } while (cursor.moveToNext());

            return result;
        } catch (Throwable t) {
            Logger.error(tag, "[getTextColumnByTextColumn] failed", t);
            throw ExceptionUtils.asRuntimeException(t);
        } finally {
            Closeables.closeQuietly(cursor);
        }
    }

    /**
     * Works like getTextColumnValues but reads each distinct value with getLong and boxes it into
     * the list.
     */
    public final List getLongColumnValues(SQLiteDatabase db,
                                          String longColumn,
                                          String queryColumn,
                                          String queryValue) {
        ThreadUtils.assertBackgroundThread();

        Preconditions.checkNotNull(db);
        Preconditions.checkNotNull(longColumn);

        Cursor cursor = null;
        try {
            cursor = queryByColumn(db, new String[] {longColumn}, queryColumn, queryValue);
            if (!SqlExecutor.moveToFirst(cursor)) {
                return Collections.emptyList();
            }

            List result = new ArrayList<>();
            do {
                long value = cursor.getLong(cursor.getColumnIndex(longColumn));
                result.add(value);
            } while (cursor.moveToNext());

            return result;
        } catch (Throwable t) {
            Logger.error(tag, "[getTextColumnByTextColumn] failed", t);
            throw ExceptionUtils.asRuntimeException(t);
        } finally {
            Closeables.closeQuietly(cursor);
        }
    }

    /**
     * The caller owns the cursor, and it is not closed here. The loop reads a row and then
     * advances, so fromCursor sees each row once. ImmutableList rejects null, so a fromCursor that
     * returns null ends in NullPointerException.
     */
    public final List readList(Cursor cursor) {
        if (!SqlExecutor.moveToFirst(cursor)) {
            return Collections.emptyList();
        }

        ImmutableList.Builder builder = ImmutableList.builder();
        do {
            Object obj = fromCursor(cursor);
            builder.add(obj);
        } while (cursor.moveToNext());
        return builder.build();
    }

    /**
     * Updates every row whose textColumn equals textValue, changing only the columns present in
     * values. The logged count is 0 when nothing matches, which is not treated as an error.
     */
    public void updateByTextColumn(SQLiteDatabase db,
                                   ContentValues values,
                                   String textColumn,
                                   String textValue) {
        ThreadUtils.assertBackgroundThread();

        Preconditions.checkNotNull(db);
        Preconditions.checkNotNull(textColumn);
        Preconditions.checkNotNull(textValue);

        try {
            int result = db.update(YMKDatabase.resolveTableName(db, tableName), values, textColumn + "=?", new String[] {textValue});
            Logger.debug(tag, "[updateByTextColumn] column=" + textColumn + ", value=" + textValue + ", count=" + result);
        } catch (Throwable t) {
            Logger.error(tag, "[updateByTextColumn] failed", t);
            throw ExceptionUtils.asRuntimeException(t);
        }
    }

    /**
     * The conversion runs before the try, so a failure there, such as a value of the wrong type,
     * skips the error log. replaceOrThrow removes any row that conflicts on a unique key and
     * inserts the new one. A -1 result becomes SQLDataException and is rethrown as a runtime
     * exception.
     */
    public final void insertOrReplace(SQLiteDatabase db, Object o) {
        ThreadUtils.assertBackgroundThread();

        Preconditions.checkNotNull(db);
        Preconditions.checkNotNull(o);

        ContentValues values = toContentValues((T) o);
        try {
            long result = db.replaceOrThrow(YMKDatabase.resolveTableName(db, tableName), null, values);
            if (result == -1L) {
                throw new SQLDataException("[insertOrReplace] Can't no insert data.");
            }
        } catch (Throwable t) {
            Logger.error(tag, "[insertOrReplace] failed", t);
            throw ExceptionUtils.asRuntimeException(t);
        }
    }

    /**
     * All inserts share one transaction. If any insertOrReplace throws, setTransactionSuccessful
     * is skipped and endTransaction rolls back the earlier inserts, so a failure on the third of
     * five items leaves none stored, and the exception propagates. An empty list commits an empty
     * transaction.
     */
    public final void insertAll(SQLiteDatabase db, List list) {
        ThreadUtils.assertBackgroundThread();

        Preconditions.checkNotNull(db);
        Preconditions.checkNotNull(list);

        db.beginTransaction();
        try {
            for (Object obj : list) {
                insertOrReplace(db, obj);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public abstract ContentValues toContentValues(T o);

    /**
     * Removes every row. Failures are only logged and not rethrown, and there is no
     * background-thread assertion.
     */
    public final void deleteAll(SQLiteDatabase db) {
        Preconditions.checkNotNull(db);

        try {
            db.delete(YMKDatabase.resolveTableName(db, tableName), null, null);
        } catch (Throwable t) {
            Logger.error(tag, "[deleteAll] failed", t);
        }
    }

    /**
     * Removes the rows whose textColumn equals textValue and logs the count removed, which is 0
     * when none match.
     */
    public final void deleteByTextColumn(SQLiteDatabase db, String textColumn, String textValue) {
        ThreadUtils.assertBackgroundThread();

        Preconditions.checkNotNull(db);
        Preconditions.checkNotNull(textColumn);
        Preconditions.checkNotNull(textValue);

        try {
            int result = db.delete(YMKDatabase.resolveTableName(db, tableName), textColumn + "=?", new String[] {textValue});
            Logger.debug(tag, "[deleteByTextColumn] column=" + textColumn + ", value=" + textValue + ", count=" + result);
        } catch (Throwable t) {
            Logger.error(tag, "[deleteByTextColumn] failed", t);
            throw ExceptionUtils.asRuntimeException(t);
        }
    }
}
