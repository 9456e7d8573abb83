/*
 * Stores and reads GOODS_HISTORY rows as GoodsHistory entities through Room, and uses one shared
 * DateConverter to turn HISTORY_DATE into epoch milliseconds and back. The constructor prepares
 * four statements against the given database: one insert, one delete by id and two shared delete
 * statements. Each write method later runs one of them through CoroutinesRoom.execute with its
 * transaction flag set, inside an explicit begin/commit/end block, and completes the caller's
 * Continuation with Unit. observeEntries instead returns a Flow that re-runs a sorted SELECT
 * whenever goods_history is reported changed. updateEntry hands the interface's default
 * implementation to a suspending Room transaction.
 */
package app.alarm.db;

import android.database.Cursor;

import app.model2.GoodsHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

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

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class GoodsHistoryDaoImpl implements MemberDataSource {
    /**
     * Used both when binding HISTORY_DATE on insert and when mapping it back in observeEntries, so
     * stored and read dates use the same millisecond form.
     */
    public final DateConverter converters;
    public final RoomDatabase database;
    public final EntityInsertionAdapter<GoodsHistory> insertionAdapter;
    /**
     * Only the `_id` of the entity is bound, so any other field values on the passed entity do not
     * affect which row is deleted.
     */
    public final EntityDeletionOrUpdateAdapter<GoodsHistory> deletionAdapter;

    /**
     * Shared statements are handed out by acquire and must be returned with release after use, so
     * that later calls can reuse them.
     */
    public final SharedSQLiteStatement deleteAllAdapter;

    public final SharedSQLiteStatement deleteByCodeAdapter;

    /**
     * Nothing is executed here; each adapter only keeps its SQL text and the database it will run
     * against.
     */
    public GoodsHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.converters = new DateConverter();
        this.insertionAdapter = new EntityInsertionAdapter<GoodsHistory>(database) {
            
            
            @Override
            public String createQuery() {
                // The eight placeholders are filled by bind below at indexes 1 to 8, in this
                // column order, so any column added or reordered here must be matched there.
                return "INSERT OR ABORT INTO `GOODS_HISTORY` (`_id`,`GOODS_CODE`,`NAME`,`SUB_TITLE`,`PICTURE`,`ORIGINAL_PRICE`,`PROMO_PRICE`,`HISTORY_DATE`) VALUES (?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, GoodsHistory entity) {
                // A null id binds SQL NULL rather than a value, and the key column decides what
                // that stores.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().longValue());
                }
                if (entity.getGoodsCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getGoodsCode());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getSubTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSubTitle());
                }
                if (entity.getPicture() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPicture());
                }
                // Prices are primitive values and are bound directly with no null branch.
                statement.bindLong(6, entity.getOriginalPrice());
                statement.bindLong(7, entity.getPromoPrice());
                // A null history date becomes a null Long and is stored as SQL NULL at index 8.
                Long saveRate = GoodsHistoryDaoImpl.this.converters.dateToTimestamp(entity.getHistoryDate());
                if (saveRate == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, saveRate.longValue());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<GoodsHistory>(database) {
            
            
            @Override
            public String createQuery() {
                return "DELETE FROM `GOODS_HISTORY` WHERE `_id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, GoodsHistory entity) {
                // With a null id the WHERE clause compares `_id` = NULL, which SQL never treats as
                // true, so no row is deleted.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().longValue());
                }
            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            
            
            @Override
            public String createQuery() {
                // Has no WHERE clause, so every row of the table is removed in one statement.
                return "DELETE FROM goods_history";
            }
        };
        this.deleteByCodeAdapter = new SharedSQLiteStatement(database) {
            
            
            @Override
            public String createQuery() {
                // If a null code is bound, `GOODS_CODE == NULL` is never true in SQLite and the
                // statement deletes nothing.
                return "DELETE FROM goods_history where GOODS_CODE == ?";
            }
        };
    }

    public Object saveEntry(final GoodsHistory entity, Continuation continuation) {
        // The true argument asks Room to run the Callable under its transaction handling; the
        // suspending result is returned to the caller's Continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // setTransactionSuccessful is reached only if insert returns normally. If insert
                // throws, for example when INSERT OR ABORT hits a constraint, endTransaction rolls
                // the insert back and the exception propagates.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    public kotlinx.coroutines.flow.Flow observeEntries(boolean sortAsc) {
        // Both CASE terms sort by HISTORY_DATE, but only one can be non-null. With sortAsc true
        // both placeholders are 1, so the first term orders dates ascending and the second is NULL
        // on every row and has no effect. With sortAsc false both are 0, the first term is all
        // NULL and the second orders dates descending.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM goods_history ORDER BY \nCASE WHEN ? = 1 THEN HISTORY_DATE END ASC, \nCASE WHEN ? = 0 THEN HISTORY_DATE END DESC", 2);
        // Each ? is a separate parameter, so the same flag value has to be bound at both 1 and 2.
        _statement.bindLong(1, sortAsc ? 1L : 0L);
        _statement.bindLong(2, sortAsc ? 1L : 0L);
        // The table list decides which invalidations re-run call, so only changes to goods_history
        // refresh the Flow. The false flag runs each query outside a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"goods_history"}, new Callable() {
            @Override
            public List<GoodsHistory> call() {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are looked up once per run; a missing column makes
                    // getColumnIndexOrThrow throw before any row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    int _cursorIndexOfGoodsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "GOODS_CODE");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
                    int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_TITLE");
                    int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "PICTURE");
                    int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PRICE");
                    int _cursorIndexOfPromoPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PROMO_PRICE");
                    int _cursorIndexOfHistoryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "HISTORY_DATE");
                    // The row count only sizes the list up front; rows are then added one by one
                    // as the cursor advances.
                    List _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Long _tmpId;
                        // Each nullable column is checked with isNull first, so SQL NULL maps to a
                        // Java null instead of a default value.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                        }

                        String _tmpGoodsCode;
                        if (_cursor.isNull(_cursorIndexOfGoodsCode)) {
                            _tmpGoodsCode = null;
                        } else {
                            _tmpGoodsCode = _cursor.getString(_cursorIndexOfGoodsCode);
                        }

                        String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }

                        String _tmpSubTitle;
                        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                            _tmpSubTitle = null;
                        } else {
                            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                        }

                        String _tmpPicture;
                        if (_cursor.isNull(_cursorIndexOfPicture)) {
                            _tmpPicture = null;
                        } else {
                            _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
                        }

                        // Prices are read as int with no null check, to match the primitive
                        // constructor parameters.
                        int _tmpOriginalPrice = _cursor.getInt(_cursorIndexOfOriginalPrice);
                        int _tmpPromoPrice = _cursor.getInt(_cursorIndexOfPromoPrice);
                        Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfHistoryDate)) {
                            _tmp = null;
                        } else {
                            _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfHistoryDate));
                        }

                        // Turns the stored milliseconds back into a Date; a NULL column stays
                        // null.
                        Date _tmpHistoryDate = converters.timestampToDate(_tmp);
                        _result.add(new GoodsHistory(_tmpId, _tmpGoodsCode, _tmpName, _tmpSubTitle, _tmpPicture, _tmpOriginalPrice, _tmpPromoPrice, _tmpHistoryDate));
                    }

                    List list = _result;
                    return list;
                } finally {
                    // The cursor is closed on every path, including when a column lookup throws.
                    _cursor.close();
                }

            }

            // The same pooled query is reused every time the Flow re-runs call, so it is only
            // given back to Room's pool once this Callable is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    
    @Override
    public Object updateEntry(GoodsHistory entity, Continuation continuation) {
        // Whatever the default implementation does with the database runs inside this one
        // suspending transaction, so its steps commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.database, cont -> insertDefault(entity, (Continuation) cont), continuation);
    }

    // Runs the interface's default implementation; called inside a transaction
    private Object insertDefault(GoodsHistory entity, Continuation continuation) {
        return MemberDataSource.DefaultImpls.updateEntry(this, entity, continuation);
    }

    
    @Override
    public Object deleteByKey(final String goodsCode, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = deleteByCodeAdapter.acquire();
                // The null check decides whether the code is bound as text or as SQL NULL; NULL
                // deletes no rows.
                if (goodsCode == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, goodsCode);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // The statement is released after endTransaction in the finally block, so it
                    // goes back to the shared pool even when the delete throws.
                    deleteByCodeAdapter.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteEntry(final GoodsHistory entity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // handle binds the entity's `_id` through deletionAdapter and runs the DELETE;
                    // a failure skips the commit, so endTransaction rolls it back.
                    deletionAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearEntries(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // Acquired before the transaction begins and released only after it ends, so the
                // same compiled statement is not handed to another caller while it is in use.
                SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllAdapter.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Returns the library's immutable shared empty list, so trying to add to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}
