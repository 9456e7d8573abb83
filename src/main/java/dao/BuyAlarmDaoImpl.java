package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.alarm.db.BuyAlarmDao;
import app.model2.User;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class BuyAlarmDaoImpl implements BuyAlarmDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    public final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public BuyAlarmDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @NonNull
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `USER` (`_id`,`DEVICE_ID`,`FIRST_OPEN_APP`,`GCM_TOKEN`,`FCM_TOKEN`,`GCM_REGISTER`,`FCM_REGISTER`,`IS_RECEIVER_PUSH_MSG`,`USER_ID`,`USER_TOKEN`,`USER_CUST_NO`,`EN_CUST_NO`,`IS_LOGIN`,`J_SESSION_ID`,`CC_GUID`,`CC_SESSION_ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, User value) {
                bindLong(statement, 1, value.getId());
                bindString(statement, 2, value.getDeviceId());
                bindString(statement, 3, value.getFirstOpenApp());
                bindString(statement, 4, value.getGcmToken());
                bindString(statement, 5, value.getFcmToken());
                bindBoolean(statement, 6, value.getGcmRegister());
                bindBoolean(statement, 7, value.getFcmRegister());
                bindBoolean(statement, 8, value.getIsReceiverPushMsg());
                bindString(statement, 9, value.getUserId());
                bindString(statement, 10, value.getUserToken());
                bindString(statement, 11, value.getUserCustNo());
                // EN_CUST_NO is NOT NULL: an unset value is stored empty, as MIGRATION_2_3 does.
                bindString(statement, 12, value.getEnCustNo() == null ? "" : value.getEnCustNo());
                bindBoolean(statement, 13, value.getIsLogin());
                bindString(statement, 14, value.getJSessionId());
                bindString(statement, 15, value.getCcGuid());
                bindString(statement, 16, value.getCcSessionId());
            }
        };
        this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @NonNull
            @Override
            public String createQuery() {
                return "DELETE FROM `USER` WHERE `_id` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, User value) {
                bindLong(statement, 1, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                return "DELETE FROM `USER`";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    static void bindLong(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    static void bindBoolean(SupportSQLiteStatement statement, int index, Boolean value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value ? 1L : 0L);
        }
    }

    @Override
    public Object insertInTransaction(final User alarm, Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                __insertionAdapterOfUser.insert(alarm);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object delete(final User alarm, Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                __deletionAdapterOfUser.handle(alarm);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                __preparedStmtOfDeleteAll.release(_stmt);
            }
        }, continuation);
    }

    /** Emits the stored user (null while none is stored) and again on every change to USER. */
    @Override
    public Flow observeAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `USER` LIMIT 1", 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"USER"}, new Callable<User>() {
            @Override
            public User call() {
                return readUser(_statement);
            }

            // Hands the pooled query back to Room once this callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getUser(Continuation<? super User> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `USER` LIMIT 1", 0);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), () -> {
            try {
                return readUser(_statement);
            } finally {
                _statement.release();
            }
        }, continuation);
    }

    @Override
    public Object clearAll(Continuation<? super User> continuation) {
        return getUser(continuation);
    }

    User readUser(RoomSQLiteQuery statement) {
        final Cursor _cursor = DBUtil.query(__db, statement, false, null);
        try {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            return new User(
                    getLong(_cursor, "_id"),
                    getString(_cursor, "DEVICE_ID"),
                    getString(_cursor, "FIRST_OPEN_APP"),
                    getString(_cursor, "GCM_TOKEN"),
                    getString(_cursor, "FCM_TOKEN"),
                    getBoolean(_cursor, "GCM_REGISTER"),
                    getBoolean(_cursor, "FCM_REGISTER"),
                    getBoolean(_cursor, "IS_RECEIVER_PUSH_MSG"),
                    getString(_cursor, "USER_ID"),
                    getString(_cursor, "USER_TOKEN"),
                    getString(_cursor, "USER_CUST_NO"),
                    getString(_cursor, "EN_CUST_NO"),
                    getBoolean(_cursor, "IS_LOGIN"),
                    getString(_cursor, "J_SESSION_ID"),
                    getString(_cursor, "CC_GUID"),
                    getString(_cursor, "CC_SESSION_ID"));
        } finally {
            _cursor.close();
        }
    }

    static String getString(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    static Long getLong(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    static Boolean getBoolean(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
    }
}
