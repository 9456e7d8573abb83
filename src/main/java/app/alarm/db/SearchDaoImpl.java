/*
 * Keeps search entries in the SEARCH table through Room for the AddressDataSource interface; each
 * row holds a name, a count and an hour as text, plus a date stored as a Long timestamp. Writes
 * use Room's insertion and deletion adapters or one of two shared DELETE statements, one keyed on
 * NAME and one on HOUR. Each write runs in its own transaction from a coroutine. observeAddress
 * returns a Flow that re-queries whenever the search table is invalidated, while loadAddress reads
 * a single row once. The DateConverter field maps the DATE column in both directions.
 */
package app.alarm.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.Search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class SearchDaoImpl implements AddressDataSource {
    /**
     * Used by the insert binding and both readers, so DATE is written and read through one
     * converter pair.
     */
    public final DateConverter __dateConverter = new DateConverter();
    public final RoomDatabase __db;

    /**
     * Deletes one row by _id; updateAddress calls it, so that method removes the row with the
     * given object's id.
     */
    public final EntityDeletionOrUpdateAdapter<Search> __deletionAdapterOfSearch;

    public final EntityInsertionAdapter<Search> __insertionAdapterOfSearch;

    /**
     * Reusable DELETE keyed on NAME, used by deleteAddress.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAddress;

    /**
     * Reusable DELETE keyed on HOUR, used by deleteByHour; each shared statement is acquired per
     * call and released afterwards, so the two never share a compiled instance.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAddress_1;

    public SearchDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearch = new EntityInsertionAdapter<Search>(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // OR ABORT means a constraint conflict, such as a duplicate key, throws; the
                // surrounding transaction in insertAddress then rolls back instead of overwriting
                // the row.
                return "INSERT OR ABORT INTO `SEARCH` (`_id`,`NAME`,`COUNT`,`DATE`,`HOUR`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                    Search value) {
                bindSearch(statement, value);
            }

            // Binds 1 _id, 2 NAME, 3 COUNT, 4 DATE, 5 HOUR in the order of the column list; COUNT
            // and HOUR are bound as strings, so they are stored as text, and a null field binds
            // NULL because bindString and bindLong take non-null values.
            public void bindSearch( SupportSQLiteStatement statement, Search value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getCount() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCount());
                }
                // DATE is stored through the converter as a Long; if the converter yields null,
                // column 4 gets NULL.
                final Long _tmp = __dateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
                if (value.getHour() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getHour());
                }
            }
        };
        this.__deletionAdapterOfSearch = new EntityDeletionOrUpdateAdapter<Search>(__db) {
            @NonNull
            @Override
            public String createQuery() {
                return "DELETE FROM `SEARCH` WHERE `_id` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                    Search value) {
                bindSearchKey(statement, value);
            }

            public void bindSearchKey( SupportSQLiteStatement statement,
                    Search value) {
                // Only the key is bound, so the object's name, count, date and hour do not affect
                // which row is removed; a null id binds NULL, which matches no row.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAddress = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM search WHERE NAME == ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAddress_1 = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM search WHERE HOUR == ?";
                return _query;
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections; adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public Object saveAddress( Search tp,
            @NonNull  Continuation<? super Unit> $completion) {
        // Runs the interface's default saveAddress body in one Room transaction, so whatever
        // writes it makes commit or roll back together; inner execute calls nest inside it.
        return RoomDatabaseKt.withTransaction(__db, (continuation) -> AddressDataSource.DefaultImpls.saveAddress(SearchDaoImpl.this, tp, continuation),$completion);
    }

    @Override
    public Object insertAddress(final Search search, Continuation<? super Unit> $completion) {
        // true routes the block to Room's transaction executor; setTransactionSuccessful runs only
        // after insert returns, so a failed insert is rolled back by endTransaction.
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                __insertionAdapterOfSearch.insert(search);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, $completion);
    }

    @Override
    public Object updateAddress(final Search search, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                // handle runs DELETE ... WHERE _id = ?, so this removes the row with the same id;
                // if no row matches, the table is left unchanged.
                __deletionAdapterOfSearch.handle(search);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, $completion);
    }

    @Override
    public Object deleteAddress(final String address,
             Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, () -> {
            // The argument is matched against NAME, so every row with exactly that name is
            // removed, possibly several; a null binds NULL, which equals nothing, so nothing is
            // deleted.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddress.acquire();
            if (address == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, address);
            }
            // Binding happens before the transaction opens; finally ends the transaction and
            // releases the statement whether the delete succeeded or threw, so the shared instance
            // is free for the next caller.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                __preparedStmtOfDeleteAddress.release(_stmt);
            }
        }, $completion);
    }

    @NonNull
    @Override
    public Flow observeAddress(String address) {
        // LIKE treats the argument as a pattern against HOUR: with no % or _ the whole value must
        // match (case-insensitive for ASCII letters), while '1%' matches both '10' and '13'. Rows
        // come out with the largest stored DATE first, e.g. 200 before 100, and rows with a NULL
        // DATE sort last.
        final String _sql = "SELECT * FROM search WHERE HOUR LIKE ? ORDER BY DATE DESC";
        // One placeholder; the query is held for the flow's lifetime and re-run on each
        // invalidation, so it is not released after a single read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex =  1 ;
        if (address == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, address);
        }
        // Read outside a transaction; listing search makes Room re-query after any write to that
        // table, so collectors receive the whole refreshed list.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"search"}, new Callable<List<Search>>() {
            @Override
            public List<Search> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNT");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
                    final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "HOUR");
                    // Presized to the row count; no match yields an empty list.
                    final List<Search> _result = new ArrayList<Search>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpCount;
                        if (_cursor.isNull(_cursorIndexOfCount)) {
                            _tmpCount = null;
                        } else {
                            _tmpCount = _cursor.getString(_cursorIndexOfCount);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfDate);
                        }
                        final Date _tmpDate;
                        _tmpDate = __dateConverter.timestampToDate(_tmp);
                        final String _tmpHour;
                        if (_cursor.isNull(_cursorIndexOfHour)) {
                            _tmpHour = null;
                        } else {
                            _tmpHour = _cursor.getString(_cursorIndexOfHour);
                        }
                        _result.add(new Search(_tmpId, _tmpName, _tmpCount, _tmpDate, _tmpHour));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Hands the pooled query back to Room once this callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object loadAddress(final String name, Continuation<? super Search> $completion) {
        // LIMIT 1 stops after the first NAME match; with duplicate names, which row is returned is
        // not fixed, because there is no ORDER BY.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search WHERE NAME == ? LIMIT 1", 1);
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        // Runs once with a cancellation signal, so cancelling the coroutine can abort the query;
        // the statement is released in finally right after this read, unlike the flow query, which
        // is reused.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), () -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // No matching row returns null to the caller instead of throwing; column indexes
                // are looked up only when a row exists.
                if (!_cursor.moveToFirst()) {
                    return null;
                }
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
                final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNT");
                final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
                final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "HOUR");
                final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                final String _tmpCount = _cursor.isNull(_cursorIndexOfCount) ? null : _cursor.getString(_cursorIndexOfCount);
                final Long _tmp = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate);
                final String _tmpHour = _cursor.isNull(_cursorIndexOfHour) ? null : _cursor.getString(_cursorIndexOfHour);
                // A NULL DATE reaches the converter as null instead of being read as 0.
                return new Search(_tmpId, _tmpName, _tmpCount, __dateConverter.timestampToDate(_tmp), _tmpHour);
            } finally {
                _cursor.close();
                _statement.release();
            }
        }, $completion);
    }

    @NonNull
    public Object deleteByHour(final String hour, Continuation<? super Unit> $completion) {
            // Same acquire, bind, execute and release sequence as deleteAddress but on the HOUR
            // statement; matching uses ==, so unlike the LIKE in observeAddress only exact HOUR
            // values are removed, and a null hour deletes nothing.
            return CoroutinesRoom.execute(__db, true, () -> {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddress_1.acquire();
                int _argIndex =  1 ;
                if (hour == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, hour);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAddress_1.release(_stmt);
                }
            }, $completion);
    }
}
