/*
 * Stores and reads limit-buy alarm rows in the LIMIT_BUY_ALARM table through Room for the
 * ProfileDataSource interface. Writes go through Room's insertion and deletion adapters or a
 * shared DELETE statement. Each write runs in its own transaction, started from a coroutine by
 * CoroutinesRoom.execute. Reads are exposed as Flows that Room re-queries whenever the
 * limit_buy_alarm table is invalidated, so any write here makes active observers emit again. One
 * DateConverter turns the FS_SHOW_START_DATE column between Date and a Long timestamp in both
 * directions.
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

import app.model2.LimitBuyAlarm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class LimitBuyAlarmDaoImpl implements ProfileDataSource {
    /**
     * Shared by the insert binding and both flow readers, so a Date written as a timestamp is read
     * back through the same converter pair.
     */
    public final DateConverter __dateConverter = new DateConverter();
    /**
     * The database every adapter, shared statement and query here is compiled against; all write
     * transactions are opened on it.
     */
    public final RoomDatabase __db;

    /**
     * Deletes one row matched by its _id; updateProfile uses it, so that call removes the row
     * whose _id equals the given alarm's id.
     */
    public final EntityDeletionOrUpdateAdapter<LimitBuyAlarm> __deletionAdapterOfLimitBuyAlarm;

    public final EntityInsertionAdapter<LimitBuyAlarm> __insertionAdapterOfLimitBuyAlarm;

    /**
     * One reusable compiled DELETE keyed on FS_CODE; deleteProfile acquires it per call and must
     * release it so the next call can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAlarm;

    public LimitBuyAlarmDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLimitBuyAlarm = new EntityInsertionAdapter<LimitBuyAlarm>(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // OR ABORT means a constraint conflict, for example a duplicate key, throws
                // instead of replacing the row, and the caller's open transaction is then rolled
                // back.
                return "INSERT OR ABORT INTO `LIMIT_BUY_ALARM` (`_id`,`FS_CODE`,`FS_NAME`,`FS_SHOW_START_DATE`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                    LimitBuyAlarm value) {
                bindLimitBuyAlarm(statement, value);
            }

            // Placeholders are 1-based and follow the column list in the query: 1 _id, 2 FS_CODE,
            // 3 FS_NAME, 4 FS_SHOW_START_DATE; a null field binds SQL NULL, since bindLong and
            // bindString take non-null values.
            public void bindLimitBuyAlarm( SupportSQLiteStatement statement, LimitBuyAlarm value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getFsCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFsCode());
                }
                if (value.getFsName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getFsName());
                }
                // The date is stored as a Long timestamp from the converter; when the converter
                // yields null, column 4 gets NULL.
                final Long _tmp = __dateConverter.dateToTimestamp(value.getFsShowStartDate());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
            }
        };
        this.__deletionAdapterOfLimitBuyAlarm = new EntityDeletionOrUpdateAdapter<LimitBuyAlarm>(__db) {
            @NonNull
            @Override
            public String createQuery() {
                return "DELETE FROM `LIMIT_BUY_ALARM` WHERE `_id` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                    LimitBuyAlarm value) {
                bindAlarmKey(statement, value);
            }

            public void bindAlarmKey( SupportSQLiteStatement statement,
                    LimitBuyAlarm value) {
                // Only the key is bound, so the alarm's other fields do not affect which row is
                // deleted; a null id binds NULL, and `_id` = NULL matches no row.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAlarm = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM limit_buy_alarm WHERE FS_CODE == ?";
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
    public Object saveProfile( LimitBuyAlarm tp,
            @NonNull  Continuation<? super Unit> $completion) {
        // Runs the interface's default saveProfile body inside one Room transaction, so whatever
        // writes it makes commit or roll back together; inner execute calls nest inside that
        // transaction.
        return RoomDatabaseKt.withTransaction(__db, (continuation) -> ProfileDataSource.DefaultImpls.saveProfile(LimitBuyAlarmDaoImpl.this, tp, continuation),$completion);
    }

    @Override
    public Object insertProfile(final LimitBuyAlarm alarm, Continuation<? super Unit> $completion) {
        // The true flag has Room run the block on its transaction executor;
        // setTransactionSuccessful is reached only if insert returns, so an exception skips it and
        // endTransaction rolls the insert back.
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                __insertionAdapterOfLimitBuyAlarm.insert(alarm);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, $completion);
    }

    @Override
    public Object updateProfile(final LimitBuyAlarm alarm, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                // handle runs the DELETE by _id configured in the constructor, so this removes the
                // matching row; if no row has that id, nothing changes and no error is raised.
                __deletionAdapterOfLimitBuyAlarm.handle(alarm);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, $completion);
    }

    @Override
    public Object deleteProfile(final String code, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, () -> {
            // The statement is bound before the transaction starts and released in finally, on
            // success or failure, so the shared instance returns to Room for the next call.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlarm.acquire();
            // A null code binds NULL, and FS_CODE == NULL is never true in SQL, so nothing is
            // deleted.
            if (code == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, code);
            }
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                __preparedStmtOfDeleteAlarm.release(_stmt);
            }
        }, $completion);
    }

    @NonNull
    @Override
    public Flow observeProfiles() {
        // Columns are aliased in a fixed order so the reader below can use positions 0 to 3
        // instead of name lookups; reordering this list means changing those indexes too.
        final String _sql = "SELECT `limit_buy_alarm`.`_id` AS `_id`, `limit_buy_alarm`.`FS_CODE` AS `FS_CODE`, `limit_buy_alarm`.`FS_NAME` AS `FS_NAME`, `limit_buy_alarm`.`FS_SHOW_START_DATE` AS `FS_SHOW_START_DATE` FROM limit_buy_alarm";
        // Zero arguments, so nothing is bound; the query object is kept for the flow's lifetime
        // and reused on every re-run, so it is not released after a single read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false runs the read outside a transaction; the table-name array tells Room which
        // invalidations trigger a re-query, so any write to limit_buy_alarm makes collectors
        // receive a fresh list.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"limit_buy_alarm"}, new Callable<List<LimitBuyAlarm>>() {
            @Override
            public List<LimitBuyAlarm> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<LimitBuyAlarm> _result;
                try {
                    // Presized to the row count; an empty table yields an empty list, never null.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Long _tmpId;
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(0);
                        }
                        final String _tmpFsCode;
                        if (_cursor.isNull(1)) {
                            _tmpFsCode = null;
                        } else {
                            _tmpFsCode = _cursor.getString(1);
                        }
                        final String _tmpFsName;
                        if (_cursor.isNull(2)) {
                            _tmpFsName = null;
                        } else {
                            _tmpFsName = _cursor.getString(2);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(3)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(3);
                        }
                        final Date _tmpFsShowStartDate;
                        // The raw Long goes through the converter, so a NULL column reaches it as
                        // null rather than being read as 0 by getLong.
                        _tmpFsShowStartDate = __dateConverter.timestampToDate(_tmp);
                        _result.add(new LimitBuyAlarm(_tmpId, _tmpFsCode, _tmpFsName, _tmpFsShowStartDate));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            // Hands the pooled query back to Room once this callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @NonNull
    @Override
    public Flow observeProfile(final String code) {
        // SELECT * leaves column order to the table definition, so indexes are looked up by name
        // below, and a missing column throws.
        final String _sql = "SELECT * FROM limit_buy_alarm WHERE FS_CODE == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (code == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, code);
        }
        return CoroutinesRoom.createFlow(__db, false, new String[] {"limit_buy_alarm"}, new Callable<LimitBuyAlarm>() {
            @Override
            public LimitBuyAlarm call() {
                LimitBuyAlarm _result = null;
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfFsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "FS_CODE");
                    final int _cursorIndexOfFsName = CursorUtil.getColumnIndexOrThrow(_cursor, "FS_NAME");
                    final int _cursorIndexOfFsShowStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "FS_SHOW_START_DATE");
                    // Only the first matching row is mapped; if FS_CODE matches nothing the flow
                    // emits null, and with several matches the rest are ignored.
                    if (_cursor.moveToFirst()) {
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpFsCode;
                        if (_cursor.isNull(_cursorIndexOfFsCode)) {
                            _tmpFsCode = null;
                        } else {
                            _tmpFsCode = _cursor.getString(_cursorIndexOfFsCode);
                        }
                        final String _tmpFsName;
                        if (_cursor.isNull(_cursorIndexOfFsName)) {
                            _tmpFsName = null;
                        } else {
                            _tmpFsName = _cursor.getString(_cursorIndexOfFsName);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfFsShowStartDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfFsShowStartDate);
                        }
                        final Date _tmpFsShowStartDate;
                        _tmpFsShowStartDate = __dateConverter.timestampToDate(_tmp);
                        _result = new LimitBuyAlarm(_tmpId, _tmpFsCode, _tmpFsName, _tmpFsShowStartDate);
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            // Hands the pooled query back to Room once this callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
